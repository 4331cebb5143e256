/*
 * Static helpers that read bundled JSON assets into typed lists, look up a show's logo, and set or
 * cancel a daily reminder alarm per show. Alarms and preference keys share one identity. The show
 * id, parsed as an int, is the PendingIntent request code, and the same id string is the
 * PreferenceStore key that marks the alarm as set. scheduleAlarm writes that key after registering
 * the alarm, isAlarmEnabled tests for it, and cancelAlarm reads and removes it, so all three must
 * keep using the same id.
 */
package com.calretor.radiocapital.utils;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.calretor.radiocapital.model.ScheduleItem;
import com.calretor.radiocapital.model.ShowItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import logging.Logger;

public abstract class ScheduleUtils {

    /**
     * Reads the whole asset as UTF-8 text, sizing the buffer from available(); on an IOException
     * the trace is printed and null is returned.
     */
    private static String readAssetText(Context context, String fileName) {

        String jsonString = null;
        try {
            InputStream inputStream = context.getAssets().open(fileName);
            int size = inputStream.available();

            byte[] buffer = new byte[size];
            inputStream.read(buffer);
            inputStream.close();

            jsonString = new String(buffer, StandardCharsets.UTF_8);
        } catch (IOException ex) {
            ex.printStackTrace();
        }
        return jsonString;
    }

    /**
     * Parses the asset as a JSON array with Gson, so clazz must be the array type, for example
     * ScheduleItem[].class, and returns a fixed-size list view over that array.
     */
    public static <T> List<T> loadJsonList(Context context, String fileName, Class<T[]> clazz) {
        String jsonString = readAssetText(context, fileName);
        Gson gson = new Gson();
        T[] temp = gson.fromJson(jsonString, clazz);
        return Arrays.asList(temp);
    }

    /**
     * Returns the logo of the first item whose id equals the given id; a null list or no match
     * yields an empty string, and TextUtils.equals lets a null id match an item with a null id.
     */
    public static String findShowLogo(final String id, List<ShowItem> items) {

        if(items != null) {
            for (ShowItem item : items) {
                if (TextUtils.equals(item.getId(), id)) {
                    return item.getLogo();
                }
            }
        }
        return "";
    }

    /**
     * Tests only whether the key exists, not its stored value, so any entry under the show id
     * counts as enabled.
     */
    public static boolean isAlarmEnabled(String id) {
        return PreferenceStore.getInstance().contains(id);
    }

    public static void cancelAlarm(String id) {

        // The id must parse as an int to rebuild the request code; a non-numeric id returns before
        // the preference entry is removed.
        int requestCode;
        try {
            requestCode = Integer.valueOf(id);
        } catch (NumberFormatException ex) {
            ex.printStackTrace();
            return;
        }
        final AlarmManager am = (AlarmManager) CapitalApp.getInstance().getSystemService(Context.ALARM_SERVICE);

        // The system alarm is cancelled only when the show is marked true; the PendingIntent is
        // rebuilt with the same receiver class and request code as in scheduleAlarm so it matches
        // the one registered there.
        if(PreferenceStore.getInstance().getBoolean(id)) {

            Intent intent = new Intent(CapitalApp.getInstance(), NotificationPublisher.class);
            intent.putExtra("type", "check-in");
            PendingIntent pendingIntent = PendingIntent.getBroadcast(CapitalApp.getInstance(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

            am.cancel(pendingIntent);
            Logger.debug("Remove Alarm For : %s", id);
        }
        // The marker is removed even when no alarm was recorded, so isAlarmEnabled reports false
        // afterwards.
        PreferenceStore.getInstance().remove(id);
    }


    private static void scheduleAlarm(ScheduleItem item) {

        Logger.debug(item.getStart());
        // On a parse failure no alarm is set and the show is not marked.
        int hour = 0, minute = 0, requestCode = 0;
        try{

            requestCode = Integer.valueOf(item.getShowId());
            Calendar start = Calendar.getInstance();
            // Only the clock time is kept: "08:00 PM" parses to HOUR_OF_DAY 20 and MINUTE 0, which
            // are then applied to today's date below; the AM/PM text is matched in the default
            // locale.
            start.setTime(new SimpleDateFormat("hh:mm aa", Locale.getDefault()).parse(item.getStart()));
            hour = start.get(Calendar.HOUR_OF_DAY);
            minute = start.get(Calendar.MINUTE);

            Logger.info(hour + ":" + minute);
        }catch (Exception ex) {
            ex.printStackTrace();
            return;
        }

        Calendar now = Calendar.getInstance();
        Calendar alarmTime = Calendar.getInstance();
        alarmTime.set(Calendar.HOUR_OF_DAY, hour);
        alarmTime.set(Calendar.MINUTE, minute);
        alarmTime.set(Calendar.SECOND, 0);

        // A start time already past today moves to tomorrow: at 09:30 PM a start of "08:00 PM"
        // first fires tomorrow at 20:00.
        if(alarmTime.before(now)) {
            alarmTime.add(Calendar.DATE, 1 );
        }

        // Enables the receiver component before scheduling so the broadcast can be delivered, with
        // DONT_KILL_APP keeping the app process running through the change.
        ComponentName receiver = new ComponentName(CapitalApp.getInstance(), NotificationPublisher.class);
        CapitalApp.getInstance().getPackageManager().setComponentEnabledSetting(receiver, PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);


        Intent intent = new Intent(CapitalApp.getInstance(), NotificationPublisher.class);
        intent.putExtra("type", "check-in");
        // FLAG_UPDATE_CURRENT keeps one PendingIntent per request code, so setting the alarm again
        // for the same show replaces the earlier alarm rather than adding a second one.
        PendingIntent pendingIntent = PendingIntent.getBroadcast(CapitalApp.getInstance(), requestCode, intent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager am = (AlarmManager) CapitalApp.getInstance().getSystemService(Context.ALARM_SERVICE);

        // Sets an alarm - note this alarm will be lost if the phone is turned off and on again
       am.setInexactRepeating(AlarmManager.RTC_WAKEUP, alarmTime.getTimeInMillis(), AlarmManager.INTERVAL_DAY, pendingIntent);

          // Marks the show only after the alarm is registered; cancelAlarm reads this flag to
          // decide whether there is a system alarm to cancel.
          PreferenceStore.getInstance().putBoolean(item.getShowId(), true);
        Logger.debug("Alarm Set For : %s", item.getShowId());
    }

    public static void setAlarm(ScheduleItem item) {
        scheduleAlarm(item);
    }
}
