/*
 * Robolectric tests for the schedule rules, each starting from a store that setUp resets. The
 * rules covered are when a show's reminder alarm fires, what cancelling does to its flag, how a
 * show's logo and details are looked up, which show counts as current, and how grid spacing splits
 * a row's width. Schedule items are built from JSON with today's day, so the code under test
 * treats them as today's shows.
 */
package com.calretor.radiocapital.utils;

import static com.calretor.radiocapital.AppTestSupport.freshStore;
import static com.calretor.radiocapital.AppTestSupport.today;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.model.ScheduleItem;
import com.calretor.radiocapital.model.ShowItem;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.Locale;

import app.viewmodel.PlayerViewModel;
import app.viewmodel.ScheduleViewModel;

@RunWith(RobolectricTestRunner.class)
public class ScheduleRulesTest {

    /**
     * One hour in milliseconds. Alarm delays are checked against ranges an hour wide, because the
     * start times carry only minutes.
     */
    private static final long HOUR = 3_600_000L;

    @Before
    public void setUp() throws Exception {
        // This clears the preference flags and stored app_data, so no alarm flag or schedule from
        // an earlier test can change the result.
        freshStore();
    }

    /**
     * The display name is "Show " plus the id, which is the "Show 5" that the current-show test
     * expects. The day is today, so the item counts as today's.
     */
    private static ScheduleItem item(String id, String start, String end) {
        return new Gson().fromJson("{\"id\":\"" + id + "\",\"show_name\":\"Show " + id + "\",\"start\":\"" + start
                + "\",\"end\":\"" + end + "\",\"day\":\"" + today() + "\"}", ScheduleItem.class);
    }

    /**
     * Formats a time as a 12-hour clock with AM/PM, in the same form as the schedule strings.
     * Seconds are dropped, so a start built from now plus two hours can fall up to a minute short
     * of that exact offset.
     */
    private static String clock(long millis) {
        return new SimpleDateFormat("hh:mm aa", Locale.getDefault()).format(new Date(millis));
    }

    private static long firstAlarmIn(ScheduleItem item) {
        // The alarm is measured through Robolectric's shadow AlarmManager, which reports only the
        // earliest scheduled alarm. An earlier alarm must therefore be cancelled before a later
        // one can be read.
        ScheduleUtils.setAlarm(item);
        AlarmManager manager = (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
        return shadowOf(manager).getNextScheduledAlarm().triggerAtTime - System.currentTimeMillis();
    }

    @Test
    public void alarmFiresAtTheNextStartTodayOrTomorrow() {
        long now = System.currentTimeMillis();
        // The start is two hours ahead. With the seconds dropped, the delay lands in the range
        // above one hour and up to two hours.
        long laterToday = firstAlarmIn(item("3", clock(now + 2 * HOUR), ""));
        assertTrue(laterToday > HOUR && laterToday <= 2 * HOUR);
        // Setting an alarm also stores a true flag under the item's id.
        assertTrue(PreferenceStore.getInstance().getBoolean("3"));

        // Item 3's alarm, at about two hours, would otherwise stay the earliest and hide item 4's
        // alarm from getNextScheduledAlarm.
        ScheduleUtils.cancelAlarm("3");
        // The start was two hours ago, so the alarm rolls over to tomorrow: 24 − 2 = 22 hours
        // ahead, or a little less once seconds are dropped. That is why the check uses the range
        // above 21 hours and up to 22 hours.
        long alreadyPast = firstAlarmIn(item("4", clock(now - 2 * HOUR), ""));
        assertTrue(alreadyPast > 21 * HOUR && alreadyPast <= 22 * HOUR);
    }

    @Test
    public void cancelWithANonNumericIdKeepsTheFlag() {
        PreferenceStore.getInstance().putBoolean("late-show", true);
        // A non-numeric id is passed here. The test pins that the stored flag is still reported as
        // enabled afterwards.
        ScheduleUtils.cancelAlarm("late-show");
        assertTrue(ScheduleUtils.isAlarmEnabled("late-show"));
    }

    @Test
    public void findShowLogoIsEmptyWithNoMatchOrNoList() {
        ShowItem show = new Gson().fromJson("{\"id\":\"1\",\"logo\":\"logo.png\"}", ShowItem.class);
        assertEquals("logo.png", ScheduleUtils.findShowLogo("1", Arrays.asList(show)));
        // An id with no match and a null list both give an empty string, not null.
        assertEquals("", ScheduleUtils.findShowLogo("2", Arrays.asList(show)));
        assertEquals("", ScheduleUtils.findShowLogo("1", null));
        // When the stored app data has an empty show list, the view model's lookup returns null,
        // unlike findShowLogo, which returns an empty string.
        PreferenceStore.getInstance().putObject("app_data", new Gson().fromJson("{\"show_details\":[]}", AppResponse.class));
        assertNull(new ScheduleViewModel().findShowFor(item("1", "", "")));
    }

    @Test
    public void currentShowIsTheOneRunningStrictlyBetweenItsBounds() {
        // The current time at minute precision, in the same format as the bounds below.
        String now = clock(System.currentTimeMillis());
        PlayerViewModel viewModel = new PlayerViewModel(RuntimeEnvironment.getApplication());
        // Nothing is stored yet, so there is no current show and the name is empty.
        assertEquals("", viewModel.getCurrentShowName());

        // Each row holds a start, an end and the expected name. A show starting exactly now, or
        // ending exactly now, gives "". Only a range that strictly contains now yields "Show 5".
        String[][] bounds = {{now, "11:59 PM", ""}, {"12:00 AM", now, ""}, {"12:00 AM", "11:59 PM", "Show 5"}};
        for (String[] bound : bounds) {
            // A fresh response on each pass keeps the previous row's item out of the schedule.
            AppResponse response = new Gson().fromJson("{\"schedule\":[]}", AppResponse.class);
            response.getSchedule().add(item("5", bound[0], bound[1]));
            // The same view model is reused for every row, so each assertion depends on it reading
            // the stored data again.
            PreferenceStore.getInstance().putObject("app_data", response);
            assertEquals(bound[2], viewModel.getCurrentShowName());
        }
    }

    @Test
    public void gridSpacingTakesTheSameWidthFromEveryColumn() {
        Context context = RuntimeEnvironment.getApplication();
        RecyclerView grid = new RecyclerView(context);
        grid.setLayoutManager(new GridLayoutManager(context, 5));
        // The decoration is given a spacing of 20 px and 5 columns, matching the layout manager's
        // span count.
        grid.addItemDecoration(new GridSpacingItemDecoration(20, 5));
        grid.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                View cell = new View(context);
                cell.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 10));
                return new RecyclerView.ViewHolder(cell) {
                };
            }

            @Override
            public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            }

            @Override
            public int getItemCount() {
                return 5;
            }
        });
        // The exact 1000 × 100 size makes the column widths below predictable.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1000, 100);

        for (int column = 0; column < 5; column++) {
            // Each of the 5 columns spans 1000 / 5 = 200 px. The 4 gaps of 20 px total 80 px,
            // split evenly as 80 / 5 = 16 px per column, which leaves 200 − 16 = 184 px.
            assertEquals(184, grid.getChildAt(column).getWidth());
        }
        // The last column's right edge sits at the grid's edge, so no spacing is taken after it.
        assertEquals(1000, grid.getChildAt(4).getRight());
    }
}
