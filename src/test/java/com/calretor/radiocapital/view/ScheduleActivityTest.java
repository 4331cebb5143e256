/*
 * Runs ScheduleActivity under Robolectric. The first test checks seven day tabs from Saturday to
 * Friday and the first page's rows from the bundled schedule when nothing is stored. It also
 * covers the show sheet opened from a row's cover image, the alarm toggle with its toasts and
 * flag, the view-all link and the up button. The second test shows that a schedule in stored
 * app_data replaces the bundled one.
 */
package com.calretor.radiocapital.view;

import static com.calretor.radiocapital.AppTestSupport.freshStore;
import static com.calretor.radiocapital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.utils.PreferenceStore;
import com.calretor.radiocapital.view.activity.ScheduleActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.binding.RjScheduleBinding;

@RunWith(RobolectricTestRunner.class)
public class ScheduleActivityTest {

    @Before
    public void setUp() throws Exception {
        freshStore();
    }

    @Test
    public void weekOfBundledScheduleWithSheetsAlarmsAndUp() throws Exception {
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        // The first day page's fragment, found by its tag "f0".
        View page = activity.getSupportFragmentManager().findFragmentByTag("f0").getView();
        RecyclerView list = page.findViewById(R.id.schedule_recycler_view);
        // The list fills in asynchronously, so the test waits for its first row.
        waitFor(() -> list.getChildCount() > 0);

        assertEquals("Schedule", activity.getSupportActionBar().getTitle().toString());
        TabLayout tabs = activity.findViewById(R.id.tabs);
        assertEquals(7, tabs.getTabCount());
        // The week starts on Saturday and ends on Friday.
        assertEquals("Saturday", tabs.getTabAt(0).getText().toString());
        assertEquals("Friday", tabs.getTabAt(6).getText().toString());
        // With nothing stored, the first page shows two bundled rows.
        assertEquals(2, list.getChildCount());
        // Each row's binding is stored as its root view's tag, which lets the test reach the row's
        // views.
        RjScheduleBinding row = (RjScheduleBinding) list.getChildAt(1).getTag();
        assertEquals("Capital Drive", row.titleText.getText().toString());

        row.coverImage.performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals("Capital Drive", ((TextView) sheet.findViewById(R.id.show_name)).getText().toString());
        assertEquals("Hosted by Nila", ((TextView) sheet.findViewById(R.id.show_host)).getText().toString());
        // The test waits for the sheet's progress indicator to hide before dismissing the sheet.
        waitFor(() -> sheet.findViewById(R.id.progress).getVisibility() == View.GONE);
        sheet.dismiss();

        row.alarmIcon.performClick();
        waitFor(() -> true);
        assertEquals("Alarm Set For Capital Drive", ShadowToast.getTextOfLatestToast());
        // The alarm flag is kept under the show's id, "2".
        assertTrue(PreferenceStore.getInstance().getBoolean("2"));
        row.alarmIcon.performClick();
        waitFor(() -> true);
        assertEquals("Alarm Remove For Capital Drive", ShadowToast.getTextOfLatestToast());
        // Removing the alarm deletes the key entirely rather than storing false.
        assertTrue(!PreferenceStore.getInstance().contains("2"));

        // View all starts another ScheduleActivity even from inside one.
        page.findViewById(R.id.view_all).performClick();
        assertEquals(ScheduleActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The home item stands for the up arrow in the action bar.
        MenuItem up = new RoboMenuItem(android.R.id.home);
        activity.onOptionsItemSelected(up);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void storedScheduleWinsOverTheBundledOne() throws Exception {
        // The stored schedule holds one Saturday show.
        PreferenceStore.getInstance().putObject("app_data", new Gson().fromJson(
                "{\"schedule\":[{\"id\":\"9\",\"show_name\":\"Weekend Capital\",\"day\":\"Saturday\"}]}", AppResponse.class));
        ScheduleActivity activity = Robolectric.buildActivity(ScheduleActivity.class).setup().get();
        RecyclerView list = activity.getSupportFragmentManager().findFragmentByTag("f0").getView()
                .findViewById(R.id.schedule_recycler_view);
        waitFor(() -> list.getChildCount() > 0);

        // Only the stored row appears, so none of the bundled rows are mixed in.
        assertEquals(1, list.getChildCount());
        assertEquals("Weekend Capital", ((RjScheduleBinding) list.getChildAt(0).getTag()).titleText.getText().toString());
    }
}
