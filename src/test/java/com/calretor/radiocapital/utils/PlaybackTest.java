/*
 * Robolectric tests of the playback services and of the two screens that drive them. State passes
 * through PreferenceStore: station data under "app_data" supplies the stream, and "is_playing" is
 * set by the services and read by the screens. Robolectric records started services without
 * running them, so the tests build AudioPlayerService or PlaybackService themselves and read their
 * private player and mediaSession fields by reflection. Notifications are checked through the
 * shadow NotificationManager.
 */
package com.calretor.radiocapital.utils;

import static com.calretor.radiocapital.AppTestSupport.freshStore;
import static com.calretor.radiocapital.AppTestSupport.launchHome;
import static com.calretor.radiocapital.AppTestSupport.serve;
import static com.calretor.radiocapital.AppTestSupport.station;
import static com.calretor.radiocapital.AppTestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.media3.common.Player;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.view.activity.HomeActivity;
import com.calretor.radiocapital.view.activity.MainActivity;
import com.google.gson.Gson;
import com.calretor.radiocapital.model.AppResponse;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.util.ReflectionHelpers;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

@RunWith(RobolectricTestRunner.class)
public class PlaybackTest {

    /**
     * The stream URL placed in the station data; each player's media item is compared against it.
     */
    private static final String STREAM = "http://127.0.0.1:9/live";

    @Before
    public void setUp() throws Exception {
        // Each test runs in a fresh Robolectric application, so the store singleton is cleared and
        // rebuilt for it.
        freshStore();
    }

    private static void storeStation() {
        // Puts station data under "app_data" directly, so these tests need no network.
        PreferenceStore.getInstance().putObject("app_data", new Gson().fromJson(station(STREAM), AppResponse.class));
    }

    private static Notification onlyNotification() {
        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Fails unless exactly one notification is posted, which catches a stale or duplicate one.
        assertEquals(1, shadowOf(manager).getAllNotifications().size());
        return shadowOf(manager).getAllNotifications().get(0);
    }

    private static void assertOnAirOpening(Class<?> screen) {
        Notification notification = onlyNotification();
        assertEquals("On Air", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // The tap target is compared by activity class: AudioPlayerService opens MainActivity,
        // while PlaybackService opens HomeActivity.
        assertEquals(screen.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    private static int imageOf(ImageView view) {
        // The shadow remembers the resource id a drawable was made from, which tells the play icon
        // from the pause icon.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void playerBarPlaysThroughTheServiceAndPauses() throws Exception {
        MockWebServer server = serve(new MockResponse().setBody(station(STREAM)));
        ActivityController<HomeActivity> home = launchHome();
        HomeActivity activity = home.get();
        // Waits until the app has fetched and stored the served station data before pressing play.
        waitFor(() -> PreferenceStore.getInstance().contains("app_data"));
        ImageView button = activity.findViewById(R.id.playPauseBtn);
        ProgressBar spinner = activity.findViewById(R.id.play_progress);

        button.performClick();
        assertEquals(View.VISIBLE, spinner.getVisibility());
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(AudioPlayerService.class.getName(), started.getComponent().getClassName());
        // The service is run by hand from the recorded intent: create, then one start command with
        // start id 1.
        ServiceController<AudioPlayerService> service = Robolectric.buildService(AudioPlayerService.class, started).create().startCommand(0, 1);
        waitFor(() -> PreferenceStore.getInstance().getBoolean("is_playing"));

        // The test relies on the private field name player.
        Player player = ReflectionHelpers.getField(service.get(), "player");
        assertEquals(STREAM, player.getCurrentMediaItem().uri.toString());
        assertTrue(player.isPlaying());
        assertOnAirOpening(MainActivity.class);
        // The posted notification is also the one the service went foreground with.
        assertEquals(onlyNotification(), shadowOf(service.get()).getLastForegroundNotification());
        assertEquals(R.drawable.exo_controls_pause, imageOf(button));
        assertEquals(View.GONE, spinner.getVisibility());

        // A second click while playing stops the service instead of starting it again.
        button.performClick();
        // With a condition already true, waitFor skips its polling loop and only idles the main
        // looper once, running the queued work such as icon updates.
        waitFor(() -> true);
        assertEquals(AudioPlayerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
        assertEquals(R.drawable.exo_controls_play, imageOf(button));
        service.destroy();
        waitFor(() -> true);
        // Destroying the service clears is_playing, leaves the player idle and removes every
        // notification.
        assertFalse(PreferenceStore.getInstance().getBoolean("is_playing"));
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(0, shadowOf(manager).getAllNotifications().size());
        home.pause().stop().destroy();
        server.shutdown();
    }

    @Test
    public void idleAndEndedRebuildThePlayerAndFocusLossPauses() throws Exception {
        storeStation();
        AudioPlayerService service = Robolectric.buildService(AudioPlayerService.class).create().get();
        waitFor(() -> PreferenceStore.getInstance().getBoolean("is_playing"));

        Player first = ReflectionHelpers.getField(service, "player");
        // Passing STATE_ENDED to the listener swaps in a new player: the old one is left idle, the
        // session moves to the new one, and the new one plays again.
        service.onPlaybackStateChanged(Player.STATE_ENDED);
        Player second = ReflectionHelpers.getField(service, "player");
        assertNotSame(first, second);
        assertEquals(Player.STATE_IDLE, first.getPlaybackState());
        assertSame(second, ((MediaSession) ReflectionHelpers.getField(service, "mediaSession")).getPlayer());
        waitFor(second::isPlaying);
        second.pause();
        waitFor(() -> true);
        // Once paused, the notification loses FLAG_ONGOING_EVENT, so it can be dismissed.
        assertEquals(0, onlyNotification().flags & Notification.FLAG_ONGOING_EVENT);
        // STATE_IDLE rebuilds the player in the same way as STATE_ENDED.
        service.onPlaybackStateChanged(Player.STATE_IDLE);
        Player third = ReflectionHelpers.getField(service, "player");
        assertNotSame(second, third);
        waitFor(() -> third.isPlaying());

        // A transient focus loss turns off play-when-ready on the current player, and is_playing
        // is cleared once the pause takes effect.
        service.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS_TRANSIENT);
        assertFalse(third.getPlayWhenReady());
        waitFor(() -> !PreferenceStore.getInstance().getBoolean("is_playing"));
        assertFalse(PreferenceStore.getInstance().getBoolean("is_playing"));
    }

    @Test
    public void nowPlayingScreenTogglesFromItsMenu() throws Exception {
        storeStation();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        assertEquals(activity.getString(R.string.app_name), activity.getSupportActionBar().getTitle().toString());
        // The date view holds exactly two lines of text.
        assertEquals(2, ((TextView) activity.findViewById(R.id.date)).getText().toString().split("\n").length);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();

        activity.onOptionsItemSelected(menu.findItem(R.id.play_pause));
        // While the service is starting, the menu item shows a ProgressBar as its action view.
        assertTrue(menu.findItem(R.id.play_pause).getActionView() instanceof ProgressBar);
        assertEquals(AudioPlayerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService().getComponent().getClassName());

        // The screen reacts to a "Player_Update" broadcast with isPlaying true. The package is set
        // so the broadcast goes to this app.
        activity.sendBroadcast(new Intent("Player_Update").putExtra("isPlaying", true).setPackage(activity.getPackageName()));
        waitFor(() -> true);
        // On that update the spinner is removed and the icon becomes pause.
        assertNull(menu.findItem(R.id.play_pause).getActionView());
        assertEquals(R.drawable.pause_btn, shadowOf(menu.findItem(R.id.play_pause).getIcon()).getCreatedFromResId());
    }

    @Test
    public void nowPlayingScreenStartsFromTheStoredPlayingState() throws Exception {
        // is_playing is stored before the screen starts, so the menu must read it at creation
        // rather than wait for a broadcast.
        PreferenceStore.getInstance().putBoolean("is_playing", true);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        waitFor(() -> true);
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        assertEquals(R.drawable.pause_btn, shadowOf(menu.findItem(R.id.play_pause).getIcon()).getCreatedFromResId());

        activity.onOptionsItemSelected(menu.findItem(R.id.play_pause));
        // With the stored state playing, selecting the item stops the service.
        assertEquals(AudioPlayerService.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStoppedService().getComponent().getClassName());
    }

    @Test
    public void servicesFallBackWhenTheStoredStationHasNoStream() throws Exception {
        PreferenceStore.getInstance().putObject("app_data",
                new Gson().fromJson(station(STREAM).replace("\"" + STREAM + "\"", "null"), AppResponse.class));
        AudioPlayerService audio = Robolectric.buildService(AudioPlayerService.class).create().get();
        Player player = ReflectionHelpers.getField(audio, "player");
        // Both services then fall back to the same built-in stream instead of failing.
        assertEquals("http://203.0.113.10:1021/;stream/1", player.getCurrentMediaItem().uri.toString());

        PlaybackService playback = Robolectric.buildService(PlaybackService.class).create().get();
        player = ReflectionHelpers.getField(playback, "player");
        assertEquals("http://203.0.113.10:1021/;stream/1", player.getCurrentMediaItem().uri.toString());
    }

    @Test
    public void mediaSessionServiceHandsOutTheSessionAndFollowsTheTask() throws Exception {
        storeStation();
        ServiceController<PlaybackService> controller = Robolectric.buildService(PlaybackService.class).create();
        PlaybackService service = controller.get();
        // Binding with MediaSessionService.SERVICE_INTERFACE yields a binder that holds the
        // service's current session.
        MediaSession session = ((MediaSessionService.SessionBinder) service.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE))).session;
        Player player = session.getPlayer();
        waitFor(player::isPlaying);

        service.onPlaybackStateChanged(Player.STATE_ENDED);
        // In this service STATE_ENDED releases the whole session and leaves its player idle. The
        // next bind builds a new session and player that play the same stream.
        assertTrue(session.isReleased());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
        session = ((MediaSessionService.SessionBinder) service.onBind(new Intent(MediaSessionService.SERVICE_INTERFACE))).session;
        player = session.getPlayer();
        waitFor(player::isPlaying);

        assertEquals(STREAM, player.getCurrentMediaItem().uri.toString());
        assertTrue(PreferenceStore.getInstance().getBoolean("is_playing"));
        assertOnAirOpening(HomeActivity.class);

        // Removing the app's task pauses the player and makes the service stop itself. The
        // notification stays posted but is no longer ongoing.
        service.onTaskRemoved(new Intent());
        assertFalse(player.getPlayWhenReady());
        assertTrue(shadowOf(service).isStoppedBySelf());
        waitFor(() -> true);
        assertEquals(0, onlyNotification().flags & Notification.FLAG_ONGOING_EVENT);
        // Destroying the service afterwards releases the new session and leaves its player idle.
        controller.destroy();
        assertTrue(session.isReleased());
        assertEquals(Player.STATE_IDLE, player.getPlaybackState());
    }
}
