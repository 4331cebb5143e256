/*
 * Broadcast receiver that posts a reminder notification. For the "check-in" type it sets the
 * title, the text and a HomeActivity intent, then builds an auto-cancelling notification with the
 * default sound. On Android O and later it also registers channel "10001" at high importance
 * before posting.
 */
package com.calretor.radiocapital.utils;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.view.activity.HomeActivity;

public class NotificationPublisher extends BroadcastReceiver {

    private NotificationCompat.Builder builder;
    private NotificationManager notificationManager;
    private Context context;
    private String type, title, content;
    private Intent intent;

    @Override
    public void onReceive(Context context, Intent intent) {

        this.context = context;

        type = intent.getStringExtra("type");

        // TextUtils.isEmpty treats a missing extra (null) and an empty string alike, so neither
        // reaches the switch, where a null string would throw.
        if (!TextUtils.isEmpty(type)) {

            switch (type) {

                case "check-in":
                    title = "Reminder";
                    content = "Your Favourite Show is On Air";
                    this.intent = new Intent(this.context, HomeActivity.class);
                    // The receiver's context is not an activity, so starting an activity from it
                    // needs a new task.
                    this.intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    break;

            }

        }

        String CHANNEL_ID = "10001";

        // Request code 0 with FLAG_UPDATE_CURRENT reuses one pending intent for every reminder and
        // refreshes its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this.context, 0, this.intent,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        builder = new NotificationCompat.Builder(this.context, CHANNEL_ID);
        builder.setSmallIcon(R.mipmap.ic_launcher);
        builder.setContentTitle(title)
                .setContentText(content)
                .setAutoCancel(true)
                .setSound(Settings.System.DEFAULT_NOTIFICATION_URI)
                .setContentIntent(pendingIntent);

        notificationManager = (NotificationManager) this.context.getSystemService(Context.NOTIFICATION_SERVICE);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            int NOTIFICATION_IMPORTANCE = NotificationManager.IMPORTANCE_HIGH;
            NotificationChannel notificationChannel = new NotificationChannel(
                    CHANNEL_ID,
                    "NOTIFICATION_CHANNEL_NAME",
                    NOTIFICATION_IMPORTANCE);
            notificationChannel.enableLights(true);
            notificationChannel.setLightColor(Color.GREEN);
            notificationChannel.enableVibration(true);
            // Alternating off and on durations in milliseconds, starting with a 100 ms delay.
            notificationChannel.setVibrationPattern(new long[]{100, 200, 300, 400, 500, 400, 300, 200, 400});
            builder.setChannelId(CHANNEL_ID);
            // Once a channel with this id exists, the system keeps its first importance, light and
            // vibration settings, so later calls do not change them.
            notificationManager.createNotificationChannel(notificationChannel);

        }

        // Because the id is fixed at 0, each new reminder replaces any earlier one still shown.
        notificationManager.notify(0, builder.build());

    }

}
