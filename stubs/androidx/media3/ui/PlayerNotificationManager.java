/*
 * Stand-in for androidx.media3's PlayerNotificationManager (not served here). It follows its
 * player, posts a real notification built from the description adapter while the player buffers
 * or is ready (ongoing while it plays), cancels it otherwise, and reports both to its listener.
 */
package androidx.media3.ui;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.core.app.NotificationCompat;
import androidx.media3.common.Player;

public class PlayerNotificationManager {

    public interface MediaDescriptionAdapter {
        CharSequence getCurrentContentTitle(Player player);

        CharSequence getCurrentContentText(Player player);

        PendingIntent createCurrentContentIntent(Player player);

        Bitmap getCurrentLargeIcon(Player player, BitmapCallback callback);
    }

    public interface BitmapCallback {
        void onBitmap(Bitmap bitmap);
    }

    public interface NotificationListener {
        default void onNotificationCancelled(int notificationId, boolean dismissedByUser) {}

        default void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {}
    }

    public static class Builder {
        private final Context context;
        private final int notificationId;
        private final String channelId;
        private MediaDescriptionAdapter adapter;
        private NotificationListener listener = new NotificationListener() {
        };
        private int channelNameResourceId;

        public Builder(Context context, int notificationId, String channelId) {
            this.context = context;
            this.notificationId = notificationId;
            this.channelId = channelId;
        }

        public Builder setMediaDescriptionAdapter(MediaDescriptionAdapter adapter) {
            this.adapter = adapter;
            return this;
        }

        public Builder setNotificationListener(NotificationListener listener) {
            this.listener = listener;
            return this;
        }

        public Builder setChannelNameResourceId(int channelNameResourceId) {
            this.channelNameResourceId = channelNameResourceId;
            return this;
        }

        public PlayerNotificationManager build() {
            return new PlayerNotificationManager(this);
        }
    }

    private final Context context;
    private final int notificationId;
    private final String channelId;
    private final MediaDescriptionAdapter adapter;
    private final NotificationListener listener;
    private final NotificationManager manager;
    private final Player.Listener playerListener = new Player.Listener() {
        @Override
        public void onPlaybackStateChanged(int playbackState) {
            update();
        }

        @Override
        public void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
            update();
        }
    };
    private Player player;
    private boolean shown;
    /**
     * These start at zero or false until their setters run. Media3 starts from its own defaults,
     * such as its own small icon and low priority.
     */
    private int color, smallIcon, badgeIconType, priority, visibility;
    private boolean colorized, useChronometer;

    private PlayerNotificationManager(Builder builder) {
        context = builder.context;
        notificationId = builder.notificationId;
        channelId = builder.channelId;
        adapter = builder.adapter;
        listener = builder.listener;
        manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(channelId,
                    context.getString(builder.channelNameResourceId), NotificationManager.IMPORTANCE_LOW));
        }
    }

    public void setPlayer(Player player) {
        if (this.player == player) return;
        // The previous player keeps this listener here, whereas media3 removes the listener from
        // the old player before switching.
        this.player = player;
        if (player != null) {
            player.addListener(playerListener);
        }
        update();
    }

    private void update() {
        int state = player == null ? Player.STATE_IDLE : player.getPlaybackState();
        if (state == Player.STATE_BUFFERING || state == Player.STATE_READY) {
            boolean ongoing = player.getPlayWhenReady();
            // The notification built here has no play, pause or other actions. Media3 adds these
            // from the player's available commands.
            Notification notification = new NotificationCompat.Builder(context, channelId)
                    .setSmallIcon(smallIcon)
                    .setContentTitle(adapter.getCurrentContentTitle(player))
                    .setContentText(adapter.getCurrentContentText(player))
                    .setContentIntent(adapter.createCurrentContentIntent(player))
                    .setLargeIcon(adapter.getCurrentLargeIcon(player, bitmap -> update()))
                    .setColor(color).setColorized(colorized).setBadgeIconType(badgeIconType)
                    .setPriority(priority).setVisibility(visibility).setUsesChronometer(useChronometer)
                    .setOngoing(ongoing)
                    .build();
            manager.notify(notificationId, notification);
            shown = true;
            listener.onNotificationPosted(notificationId, notification, ongoing);
        } else if (shown) {
            manager.cancel(notificationId);
            shown = false;
            listener.onNotificationCancelled(notificationId, false);
        }
    }

    /**
     * The token is ignored, so the notification carries no media-session style. Media3 attaches
     * the token to the notification's MediaStyle.
     */
    public void setMediaSessionToken(Object token) {
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setColorized(boolean colorized) {
        this.colorized = colorized;
    }

    public void setSmallIcon(int smallIcon) {
        this.smallIcon = smallIcon;
    }

    public void setBadgeIconType(int badgeIconType) {
        this.badgeIconType = badgeIconType;
    }

    /** A live stream has nowhere to skip to, so the notification shows no such action. */
    public void setUseFastForwardAction(boolean useFastForwardAction) {
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setVisibility(int visibility) {
        this.visibility = visibility;
    }

    public void setUseChronometer(boolean useChronometer) {
        this.useChronometer = useChronometer;
    }
}
