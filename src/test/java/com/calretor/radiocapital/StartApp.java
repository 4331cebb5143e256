/*
 * Runs the app against a station file. The file's text becomes the answer to the API calls and
 * HomeActivity starts. Once the server has been asked and a shown list under fragment_container
 * has rows, the toolbar title, the current show title and each visible row's texts go to standard
 * output. Depth-first walks of the view tree find the list and gather the texts.
 */
package com.calretor.radiocapital;

import static com.calretor.radiocapital.AppTestSupport.launchHome;
import static com.calretor.radiocapital.AppTestSupport.serve;
import static com.calretor.radiocapital.AppTestSupport.waitFor;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.calretor.radiocapital.view.activity.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Starts the app in Robolectric, its host: serves a station.json (-Dstation=FILE, by default the
 * sample in stubs/), launches HomeActivity as the launcher does and prints what the screen shows.
 * Not part of the test run: start it with the README's command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The station system property picks the file. Without it, the default path is taken
        // relative to the working directory.
        String file = System.getProperty("station", "stubs/station.json");
        // The bytes are decoded as UTF-8. serve queues this same answer eight times and points the
        // app's API at the server.
        MockWebServer server = serve(new MockResponse().setBody(new String(Files.readAllBytes(Paths.get(file)), "UTF-8")));
        HomeActivity activity = launchHome().get();
        // visibleList may return null before the fragment shows a list, hence the two calls.
        // waitFor gives up after about ten seconds, so the output may then show fewer rows or
        // none.
        waitFor(() -> server.getRequestCount() > 0 && visibleList(activity) != null
                && visibleList(activity).getChildCount() > 0);

        System.out.println("Served " + file + " at " + server.url("/station.json"));
        System.out.println("Toolbar title: " + text(activity.findViewById(R.id.toolbar_title)));
        System.out.println("Current show:  " + text(activity.findViewById(R.id.current_show_title)));
        RecyclerView list = visibleList(activity);
        // The null check covers a wait that ran out before any list appeared.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            List<String> texts = new ArrayList<>();
            collect(list.getChildAt(i), texts);
            System.out.println("Row " + (i + 1) + ": " + String.join(" | ", texts));
        }
        server.shutdown();
    }

    private static RecyclerView visibleList(HomeActivity activity) {
        View container = activity.findViewById(R.id.fragment_container);
        List<RecyclerView> lists = new ArrayList<>();
        find(container, lists);
        // The first shown RecyclerView in depth-first order is picked, so a list on a hidden page
        // is never chosen.
        return lists.isEmpty() ? null : lists.get(0);
    }

    private static void find(View view, List<RecyclerView> lists) {
        if (view instanceof RecyclerView && view.isShown()) lists.add((RecyclerView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) find(((ViewGroup) view).getChildAt(i), lists);
        }
    }

    private static void collect(View view, List<String> texts) {
        // Empty TextViews are skipped, so a row's line holds only the texts that show, in layout
        // order.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) texts.add(text(view));
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }

    private static String text(View view) {
        // Callers must pass a TextView; any other view, or a null from findViewById, throws.
        return ((TextView) view).getText().toString();
    }
}
