/*
 * Keeps a live audio stream playing in a started, sticky service that shows a media notification.
 * onCreate builds the player, requests audio focus, then builds the notification manager and media
 * session around that player. Player callbacks set isPlaying and report it through a package-only
 * "Player_Update" broadcast and the "is_playing" preference. Idle and ended states rebuild the
 * player, and losing focus pauses it. Dismissing the notification stops the service, and onDestroy
 * then releases the session, focus, notification binding and player.
 */
package com.calretor.radiocapital.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;
import androidx.media3.session.MediaSession;
import androidx.media3.ui.PlayerNotificationManager;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.view.activity.MainActivity;

import logging.Logger;

public class AudioPlayerService extends Service implements Player.Listener, AudioManager.OnAudioFocusChangeListener {

    /**
     * Replaced on each initPlayer call and set to null only in onDestroy; the focus handler checks
     * for that null.
     */
    private ExoPlayer player;
    private Context context;
    private PlayerNotificationManager notificationManager;
    private boolean isPlaying;
    private MediaSession mediaSession = null;

    /**
     * Requests lasting focus on the music stream with this service as listener, so focus losses
     * arrive in onAudioFocusChange; the version branch only logs.
     */
    private void initAudioManager() {

        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

            Logger.info("initAudioManager: Greater Than Oreo");

        }

    }

    /**
     * Must run after initPlayer, because setPlayer and the MediaSession builder both take the
     * current player. Notification id 1 matches the id passed to startForeground, so this media
     * notification is the one that keeps the service in the foreground.
     */
    private void initNotification() {

        notificationManager = new PlayerNotificationManager.Builder(context, 1, "playback_channel")
                .setMediaDescriptionAdapter(new PlayerNotificationManager.MediaDescriptionAdapter() {
                    @Override
                    public CharSequence getCurrentContentTitle(Player player) {

                        return "On Air";

                    }

                    @Nullable
                    @Override
                    public CharSequence getCurrentContentText(Player player) {

                        return "";

                    }

                    @Nullable
                    @Override
                    public PendingIntent createCurrentContentIntent(Player player) {

                        // Tapping the notification opens MainActivity; recent Android versions
                        // require a mutability flag such as FLAG_IMMUTABLE on pending intents.
                        Intent activityIntent = new Intent(AudioPlayerService.this, MainActivity.class);

                        return PendingIntent.getActivity(
                                AudioPlayerService.this,
                                0,
                                activityIntent,
                                PendingIntent.FLAG_IMMUTABLE);

                    }

                    @Nullable
                    @Override
                    public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {

                        // Decoded synchronously on each call and returned directly, so the
                        // callback for asynchronous loading goes unused.
                        return BitmapFactory.decodeResource(context.getResources(), R.drawable.notification);

                    }
                })
                .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                    @Override
                    public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {

                        // Ends the service when the notification goes away, whether the user
                        // swiped it or the manager cancelled it.
                        stopSelf();

                    }

                    @Override
                    public void onNotificationPosted(int notificationId, Notification notification, boolean ongoing) {
                        Logger.info("Notification Id :%s", notificationId);

                        // An ongoing notification means playback is active, so the service is
                        // promoted to the foreground; otherwise it leaves the foreground, and
                        // false keeps the notification on screen.
                        if (ongoing) {

                            startForeground(1, notification);

                        } else {

                            stopForeground(false);

                        }

                    }
                })
                .setChannelNameResourceId(R.string.app_name)
                .build();

        notificationManager.setColor(Color.BLACK);
        notificationManager.setColorized(true);
        notificationManager.setSmallIcon(R.drawable.media3_notification_small_icon);
        notificationManager.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);
        notificationManager.setUseFastForwardAction(true);
        notificationManager.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationManager.setUseChronometer(true);
        notificationManager.setPlayer(player);
        // The session wraps the same player, and its compatibility token links the notification's
        // media controls to that session.
        mediaSession = new MediaSession.Builder(AudioPlayerService.this, player).build();
        notificationManager.setMediaSessionToken(mediaSession.getSessionCompatToken());

    }

    /**
     * Chooses the stream URL, releases any earlier player, then builds, prepares and starts a new
     * one with this service as its listener. It does not rebind the notification or session; the
     * STATE_ENDED branch does that itself.
     */
    private void initPlayer() {

        // Fallback stream, used when no "app_data" is cached or the cached response has no
        // stream. Otherwise its getSteamMp3 value replaces this one.
        String stream = "http://203.0.113.10:1021/;stream/1";

        AppResponse appResponse = PreferenceStore.getInstance().getObject("app_data", AppResponse.class);

        if (appResponse != null && appResponse.getSteamMp3() != null) {

            stream =  appResponse.getSteamMp3();

        }

        // A player being replaced is released first.
        if (player != null) {

            player.release();

        }

        // The live target offset asks the player to stay about 5000 ms behind the live edge of the
        // stream.
        player = new ExoPlayer.Builder(context)
                .setMediaSourceFactory(new DefaultMediaSourceFactory(context).setLiveTargetOffsetMs(5000))
                .build();

        MediaItem mediaItem = new MediaItem.Builder()
                .setUri(Uri.parse(stream))
                .setLiveConfiguration(new MediaItem.LiveConfiguration.Builder().setMaxPlaybackSpeed(1.02f).build())
                .build();

        player.setMediaItem(mediaItem);
        player.prepare();
        player.setPlayWhenReady(true);
        player.addListener(this);
    }

    private void clearNotificationPlayer() {

        notificationManager.setPlayer(null);

    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means clients can only start this service, never bind to it.
        return null;
    }

    private void broadcastPlaybackState() {

        Intent intent = new Intent("Player_Update");
        intent.putExtra("isPlaying", isPlaying);
        // Setting the package limits delivery to this app's own receivers.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);

        // The value is also stored under "is_playing", where it stays readable after the broadcast
        // has passed.
        PreferenceStore.getInstance().putBoolean("is_playing", isPlaying);

    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {

        switch (playbackState) {

            case Player.STATE_IDLE:

                Logger.info("STATE_IDLE");
                // The player is rebuilt at once; the notification is detached later by a posted
                // task that runs after this callback returns, on the same thread's looper.
                initPlayer();
                isPlaying = false;

                if (player != null && notificationManager != null) {

                    new Handler().post(this::clearNotificationPlayer);

                }

                break;

            case Player.STATE_BUFFERING:

                Logger.info("STATE_BUFFERING");
                isPlaying = false;
                break;

            case Player.STATE_READY:

                Logger.verbose("STATE_READY");
                isPlaying = true;
                break;

            case Player.STATE_ENDED:

                Logger.debug("STATE_ENDED");
                isPlaying = false;
                // After the rebuild, the notification and session are pointed at the new player so
                // that their controls drive it.
                initPlayer();
                notificationManager.setPlayer(player);
                mediaSession.setPlayer(player);
                break;

        }

        broadcastPlaybackState();

    }

    @Override
    public void onPlayWhenReadyChanged(boolean isPlaying, int reason) {

        this.isPlaying = isPlaying;
        broadcastPlaybackState();

        Logger.info("IsPlaying : %s", this.isPlaying);

    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        // START_STICKY has the system recreate the service after it is killed; the intent is never
        // read.
        return Service.START_STICKY;

    }

    @Override
    public void onCreate() {

        super.onCreate();

        this.context = this;
        Logger.debug("Service is Running");
        initPlayer();
        initAudioManager();
        initNotification();

    }

    @Override
    public void onDestroy() {

        // The session is released before the player it wraps, and player is then set to null so
        // that a late focus callback returns early.
        mediaSession.release();
        ((AudioManager) context.getSystemService(Context.AUDIO_SERVICE)).abandonAudioFocus(this);
        notificationManager.setPlayer(null);
        player.release();
        player = null;
        Logger.debug("Service is Destroyed");
        // Cleared here because no broadcast is sent on shutdown.
        PreferenceStore.getInstance().putBoolean("is_playing", false);

        super.onDestroy();

    }

    @Override
    public void onAudioFocusChange(int focusChange) {

        // Every kind of focus loss, even one that only asks to duck, pauses playback; that pause
        // reaches onPlayWhenReadyChanged, which broadcasts false. Regaining focus only logs, so
        // playback does not resume by itself.
        switch (focusChange) {

            case AudioManager.AUDIOFOCUS_GAIN:
                Logger.info("AUDIOFOCUS_GAIN: ");
                break;

            case AudioManager.AUDIOFOCUS_LOSS:
                Logger.info("AUDIOFOCUS_LOSS: ");
                if (player == null) return;
                player.setPlayWhenReady(false);
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                Logger.info("AUDIOFOCUS_LOSS_TRANSIENT: ");
                if (player == null) return;
                player.setPlayWhenReady(false);
                break;

            case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                Logger.info("AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK: ");
                if (player == null) return;
                player.setPlayWhenReady(false);
                break;

        }

    }
}
