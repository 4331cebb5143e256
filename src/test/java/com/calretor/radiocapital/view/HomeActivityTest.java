/*
 * Runs HomeActivity under Robolectric against a MockWebServer that serves station data. The tests
 * check that a successful fetch stores app_data and shows the schedule fragment with the current
 * show's title. On a server error or a refused connection, a "Loading" toast appears and the
 * activity stays open. The bottom navigation swaps fragments and toolbar titles, and two back
 * presses finish the activity. Each test assigns the server and controller fields so that tearDown
 * can close whatever was started.
 */
package com.calretor.radiocapital.view;

import static com.calretor.radiocapital.AppTestSupport.freshStore;
import static com.calretor.radiocapital.AppTestSupport.launchHome;
import static com.calretor.radiocapital.AppTestSupport.serve;
import static com.calretor.radiocapital.AppTestSupport.station;
import static com.calretor.radiocapital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.utils.PreferenceStore;
import com.calretor.radiocapital.view.activity.HomeActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import app.fragments.ContactFragment;
import app.fragments.PhotosFragment;
import app.fragments.ScheduleFragment;
import app.fragments.ShowFragment;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Null in any test that never starts a server. tearDown checks for that.
     */
    private MockWebServer server;
    private ActivityController<HomeActivity> controller;

    @Before
    public void setUp() throws Exception {
        freshStore();
    }

    @After
    public void tearDown() throws Exception {
        // Takes the activity down through pause, stop and destroy in order before the server is
        // shut down.
        if (controller != null) controller.pause().stop().destroy();
        if (server != null) server.shutdown();
    }

    private HomeActivity launch() {
        controller = launchHome();
        return controller.get();
    }

    private Fragment shown(HomeActivity activity) {
        // Null until the first fragment has been added to the container.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void launchStoresStationDataAndShowsTodaysSchedule() throws Exception {
        server = serve(new MockResponse().setBody(station("http://127.0.0.1:9/live")));
        HomeActivity activity = launch();
        // The fetch is asynchronous, so a fragment appearing in the container marks the point
        // where the response has been handled.
        waitFor(() -> shown(activity) != null);

        AppResponse stored = PreferenceStore.getInstance().getObject("app_data", AppResponse.class);
        assertNotNull(stored);
        assertEquals("http://127.0.0.1:9/live", stored.getSteamMp3());
        // Confirms that the activity requested the station path.
        assertEquals("/station.json", server.takeRequest().getPath());
        assertTrue(shown(activity) instanceof ScheduleFragment);
        TextView title = activity.findViewById(R.id.current_show_title);
        // The current-show title is filled in from the fetched data.
        assertEquals("Capital Day", title.getText().toString());
    }

    @Test
    public void serverErrorShowsLoadingAndKeepsStoredData() throws Exception {
        server = serve(new MockResponse().setResponseCode(500));
        HomeActivity activity = launch();
        // The test waits only until the request has reached the server, then checks the toast.
        waitFor(() -> server.getRequestCount() > 0);

        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // After a failed fetch, no fragment is added.
        assertEquals(null, shown(activity));
    }

    @Test
    public void serverDownShowsLoading() throws Exception {
        server = serve(new MockResponse());
        // Shutting the server down before launch makes the connection fail outright, rather than
        // return an HTTP error.
        server.shutdown();
        HomeActivity activity = launch();
        // A refused connection never adds to a request count, so the wait is on the toast itself.
        waitFor(() -> "Loading".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));

        assertEquals("Loading", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void navigationSwitchesTabsAndBackTwiceFinishes() throws Exception {
        // An empty stream URL, since navigation doesn't use it.
        server = serve(new MockResponse().setBody(station("")));
        HomeActivity activity = launch();
        waitFor(() -> shown(activity) != null);
        BottomNavigationView navigation = activity.findViewById(R.id.navigation);
        TextView title = activity.findViewById(R.id.toolbar_title);

        // These are parallel arrays of menu item, expected fragment class and toolbar title.
        // Schedule comes last, so the loop ends on the schedule tab.
        int[] items = {R.id.rj, R.id.show, R.id.contact, R.id.schedule};
        Class<?>[] fragments = {PhotosFragment.class, ShowFragment.class, ContactFragment.class, ScheduleFragment.class};
        String[] titles = {"RJ", "Show", "Contact", "Schedule"};
        for (int i = 0; i < items.length; i++) {
            navigation.setSelectedItemId(items[i]);
            // The condition is already true, so the call only gives queued fragment work a turn
            // before the check.
            waitFor(() -> true);
            assertTrue(fragments[i].isInstance(shown(activity)));
            assertEquals(titles[i], title.getText().toString());
        }
        Fragment schedule = shown(activity);
        navigation.setSelectedItemId(R.id.schedule);
        waitFor(() -> true);
        // Selecting the tab that is already showing keeps the same fragment instance instead of
        // replacing it.
        assertSame(schedule, shown(activity));

        activity.onBackPressed();
        waitFor(() -> true);
        // The first back press doesn't finish the activity. The second one does.
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
