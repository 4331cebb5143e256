package com.calretor.radiocapital;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.calretor.radiocapital.utils.PreferenceStore;
import com.calretor.radiocapital.view.activity.HomeActivity;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.Locale;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * Serves station data from this machine and points the app at it; waits for the app's background
 * work on the main looper.
 */
public final class AppTestSupport {

    public static String today() {
        return new SimpleDateFormat("EEEE", Locale.getDefault()).format(new Date());
    }

    /** Station data with one show for today that runs all day long, and the given stream. */
    public static String station(String stream) {
        return "{\"steam_mp3\":\"" + stream + "\","
                + "\"rj_info\":[{\"name\":\"Rafi\",\"picture\":\"\",\"info\":\"Mornings\"}],"
                + "\"show_details\":[{\"id\":\"7\",\"show_name\":\"Capital Day\",\"host\":\"Rafi\",\"logo\":\"\",\"banner\":\"\",\"description\":\"All day\"}],"
                + "\"show_slider\":[{\"item\":\"http://127.0.0.1:9/slide.png\",\"title\":\"Capital Day\"}],"
                + "\"schedule\":[{\"id\":\"7\",\"show_name\":\"Capital Day\",\"start\":\"12:00 AM\",\"end\":\"11:59 PM\",\"day\":\"" + today() + "\"},"
                + "{\"id\":\"8\",\"show_name\":\"Elsewhere\",\"start\":\"12:00 AM\",\"end\":\"11:59 PM\",\"day\":\"Noday\"}]}";
    }

    /** Starts a server that answers every call with the response, and points the app's API at it. */
    public static MockWebServer serve(MockResponse response) throws Exception {
        MockWebServer server = new MockWebServer();
        for (int i = 0; i < 8; i++) server.enqueue(response);
        server.start();
        System.setProperty("radiocapital.api.url", server.url("/").toString());
        return server;
    }

    /** The store is a process-wide singleton; each test's application gets a fresh one. */
    public static void freshStore() throws Exception {
        Field instance = PreferenceStore.class.getDeclaredField("INSTANCE");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /** Launches HomeActivity as the launcher intent does. */
    public static ActivityController<HomeActivity> launchHome() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setClassName("com.calretor.radiocapital", HomeActivity.class.getName());
        return Robolectric.buildActivity(HomeActivity.class, launcher).setup();
    }

    /** HomeActivity launched on the station data of {@link #station}, served from this machine. */
    public static final class LaunchedHome extends ExternalResource {
        private MockWebServer server;
        private ActivityController<HomeActivity> controller;

        @Override
        protected void before() throws Throwable {
            freshStore();
            server = serve(new MockResponse().setBody(station("")));
            controller = launchHome();
        }

        @Override
        protected void after() {
            controller.pause().stop().destroy();
            try {
                server.shutdown();
            } catch (java.io.IOException e) {
                throw new AssertionError(e);
            }
        }

        public HomeActivity activity() {
            return controller.get();
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    private AppTestSupport() {
    }
}
