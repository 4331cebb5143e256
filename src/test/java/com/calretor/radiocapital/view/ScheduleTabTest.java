/*
 * Tests the home screen's schedule tab, using a rule that supplies a launched HomeActivity and
 * waiting until the list has a row. The tests check the row's title and time, and the show sheet
 * it opens. They also check that tapping the alarm icon sets a daily repeating alarm, a flag and
 * the "on" icon, and that a second tap reverses all three. A final test fires the alarm and checks
 * that it posts a reminder notification which opens HomeActivity.
 */
package com.calretor.radiocapital.view;

import static com.calretor.radiocapital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.radiocapital.AppTestSupport.LaunchedHome;
import com.calretor.radiocapital.R;
import com.calretor.radiocapital.utils.PreferenceStore;
import com.calretor.radiocapital.view.activity.HomeActivity;
import com.calretor.radiocapital.view.activity.ScheduleActivity;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.RjScheduleBinding;

@RunWith(RobolectricTestRunner.class)
public class ScheduleTabTest {

    @Rule
    public final LaunchedHome home = new LaunchedHome();
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        activity = home.activity();
        // The list is null until the schedule fragment is attached, and empty until its data
        // arrives, so both are checked.
        waitFor(() -> list() != null && list().getChildCount() > 0);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.schedule_recycler_view);
    }

    private RjScheduleBinding row() {
        // The first row's binding, taken from its root view's tag.
        return (RjScheduleBinding) list().getChildAt(0).getTag();
    }

    /** The resource the alarm icon shows once Glide has loaded it. */
    private int alarmIcon(int expected) throws Exception {
        // Returning the value read now, not the expected one, lets the caller's assertEquals show
        // the icon actually present.
        waitFor(() -> alarmIconNow() == expected);
        return alarmIconNow();
    }

    private int alarmIconNow() {
        Drawable shown = row().alarmIcon.getDrawable();
        // Robolectric's shadow bitmap records the resource it was decoded from. Any other
        // drawable, such as one still loading, counts as 0.
        return shown instanceof BitmapDrawable ? shadowOf(((BitmapDrawable) shown).getBitmap()).getCreatedFromResId() : 0;
    }

    private ShadowAlarmManager alarms() {
        return shadowOf((AlarmManager) activity.getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void rowsShowTodaysItemsAndOpenTheShowSheet() throws Exception {
        assertEquals(1, list().getChildCount());
        assertEquals("Capital Day", row().titleText.getText().toString());
        // The fixture show spans the whole day.
        assertEquals("12:00 AM - 11:59 PM", row().timeText.getText().toString());
        // No reminder is set at the start, so the icon shows as off.
        assertEquals(R.drawable.alarm_off, alarmIcon(R.drawable.alarm_off));

        row().titleText.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Capital Day", ((TextView) sheet.findViewById(R.id.show_name)).getText().toString());
        assertEquals("Rafi", ((TextView) sheet.findViewById(R.id.show_host)).getText().toString());
        assertEquals("All day", ((TextView) sheet.findViewById(R.id.show_info)).getText().toString());
        waitFor(() -> sheet.findViewById(R.id.progress).getVisibility() == View.GONE);
        assertEquals(View.GONE, sheet.findViewById(R.id.progress).getVisibility());
        sheet.dismiss();

        activity.findViewById(R.id.view_all).performClick();
        assertEquals(ScheduleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void alarmIconSetsThenCancelsTheDailyReminder() throws Exception {
        row().alarmIcon.performClick();
        waitFor(() -> true);
        assertEquals("Alarm Set For Capital Day", ShadowToast.getTextOfLatestToast());
        assertEquals(1, alarms().getScheduledAlarms().size());
        // Exactly one alarm is set, and it repeats once a day.
        assertEquals(AlarmManager.INTERVAL_DAY, alarms().getNextScheduledAlarm().getIntervalMs());
        // The flag is stored under the show's id, "7".
        assertTrue(PreferenceStore.getInstance().getBoolean("7"));
        assertEquals(R.drawable.alarm_on, alarmIcon(R.drawable.alarm_on));

        row().alarmIcon.performClick();
        waitFor(() -> true);
        assertEquals("Alarm Remove For Capital Day", ShadowToast.getTextOfLatestToast());
        // Cancelling removes both the alarm and the flag key.
        assertEquals(0, alarms().getScheduledAlarms().size());
        assertFalse(PreferenceStore.getInstance().contains("7"));
        assertEquals(R.drawable.alarm_off, alarmIcon(R.drawable.alarm_off));
    }

    @Test
    public void reminderAlarmPostsANotificationThatOpensHome() throws Exception {
        row().alarmIcon.performClick();
        waitFor(() -> true);
        // The alarm is fired by sending its PendingIntent directly, without waiting for its
        // trigger time.
        alarms().getNextScheduledAlarm().operation.send();
        waitFor(() -> true);

        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification reminder = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Reminder", reminder.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Your Favourite Show is On Air", reminder.extras.getString(Notification.EXTRA_TEXT));
        PendingIntent open = reminder.contentIntent;
        // Tapping the reminder opens HomeActivity.
        assertEquals(HomeActivity.class.getName(), shadowOf(open).getSavedIntent().getComponent().getClassName());
    }
}
