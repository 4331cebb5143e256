/*
 * Runs the station's live audio stream in a Media3 session service and rebuilds the player
 * whenever it goes idle or ends. onCreate builds the first player and session through initPlayer,
 * then a PlayerNotificationManager that puts the service in the foreground while its notification
 * is ongoing. Player state reaches the rest of the app in two ways, a package-restricted
 * "Player_Update" broadcast and the "is_playing" flag in PreferenceStore, both written at the end
 * of onPlaybackStateChanged. The stream URL is read from the cached station data on each rebuild,
 * so a fresh fetch takes effect at the next idle or end.
 */
package com.calretor.radiocapital.utils;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;

import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerNotificationManager;
import androidx.media3.session.MediaSession;
import androidx.media3.session.MediaSessionService;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.view.activity.HomeActivity;

import java.util.List;

import logging.Logger;

import androidx.media3.common.MediaItem;
import androidx.media3.common.VideoSize;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.TrackSelectionParameters;
import androidx.media3.common.Metadata;
import androidx.media3.common.Tracks;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.Player;
import androidx.media3.common.Timeline;
import androidx.media3.common.AudioAttributes;
import androidx.media3.common.text.CueGroup;

/**
 * Service that owns the player and its session and receives the player's callbacks itself through
 * Player.Listener. Only onPlaybackStateChanged and onPlayWhenReadyChanged add behaviour; the other overrides just forward to the interface
 * defaults.
 */
public class PlaybackService extends MediaSessionService implements Player.Listener {

    /**
     * Holds the current player; initPlayer releases the old one through this field, and
     * onTaskRemoved and onDestroy reach the player through it.
     */
    private MediaSession mediaSession = null;
    /**
     * Replaced by each initPlayer call; the notification follows whichever instance it was last
     * given.
     */
    private ExoPlayer player;
    /**
     * Null until onCreate builds it, which happens after the first initPlayer call.
     */
    private PlayerNotificationManager notificationProvider;
    /**
     * The service itself, used as the Context for broadcasts and resources.
     */
    private Context appContext;
    /**
     * Last known playback flag, written by both listener callbacks and published after each state
     * change.
     */
    private boolean isPlaying;

    /**
     * Builds a new player and session on every call and overwrites both fields, releasing the
     * ones they held. The stream URL comes from the "app_data" object that AppRepository stores,
     * with a fixed fallback when nothing with a stream has been stored yet.
     */
    private void initPlayer() {
        // Parsed fresh from the stored JSON on every call, so the most recently cached fetch wins.
        var appData = PreferenceStore.getInstance().getObject("app_data",
                AppResponse.class);
        // Uses the fixed address when no data is stored or the stored data has no stream URL.
        var url = appData != null && appData.getSteamMp3() != null ? appData.getSteamMp3()
                : "http://203.0.113.10:1021/;stream/1";
        // Skipped on the first call, when no session exists yet.
        if (mediaSession != null) {
            mediaSession.getPlayer().release();
            mediaSession.release();
        }
        // Built on the service context; the session below wraps this same instance.
        player = new ExoPlayer.Builder(this).build();
        // The empty callback keeps every MediaSession.Callback default.
        mediaSession =
                new MediaSession.Builder(this, player)
                        .setCallback(
                                new MediaSession.Callback() {
                                })
                        .build();
        // For a live stream, Media3 may play up to 2% faster (1.02) to get back to its target live
        // offset.
        var mediaItem =
                new MediaItem.Builder()
                        .setUri(Uri.parse(url))
                        .setLiveConfiguration(new MediaItem.LiveConfiguration.Builder()
                                .setMaxPlaybackSpeed(1.02f)
                                .build())
                        .build();
        player.setMediaItem(mediaItem);
        // prepare starts loading, and playWhenReady true makes playback begin as soon as enough is
        // buffered.
        player.prepare();
        player.setPlayWhenReady(true);
        // Hands this service, as the Player.Listener listener, to each newly built player, so every
        // rebuilt player reports back to onPlaybackStateChanged and onPlayWhenReadyChanged.
        player.addListener(this);

    }

    /**
     * Player.Listener defaults have empty bodies, so this and the other pure forwarding overrides
     * do nothing.
     */
    @Override
    public void onDeviceInfoChanged(DeviceInfo info) {
        Player.Listener.super.onDeviceInfoChanged(info);
    }

    @Override
    public void onLoadingChanged(boolean isLoading) {
        Player.Listener.super.onLoadingChanged(isLoading);
    }

    @Override
    public void onPlaybackParametersChanged(PlaybackParameters params) {
        Player.Listener.super.onPlaybackParametersChanged(params);
    }

    @Override
    public void onRenderedFirstFrame() {
        Player.Listener.super.onRenderedFirstFrame();
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
        Player.Listener.super.onRepeatModeChanged(repeatMode);
    }

    @Override
    public void onPlaybackStateChanged(int playbackState) {
        Logger.info("STATE_ %s", playbackState);
        // Each case sets isPlaying; IDLE and ENDED also build a new player, whose own state
        // changes come back here.
        switch (playbackState) {
            case ExoPlayer.STATE_IDLE:
                Logger.info("STATE_IDLE");
                // The player that went idle is released inside initPlayer before the new one
                // replaces it.
                initPlayer();
                isPlaying = false;
                // player is never null right after initPlayer, so the check only matters for
                // notificationProvider, which stays null until onCreate assigns it.
                if (player != null && notificationProvider != null) {
                    // new Handler() binds to the calling thread's Looper, so updateNotification
                    // runs after this callback returns.
                    new Handler()
                            .post(this::updateNotification);
                }
                break;
            case ExoPlayer.STATE_BUFFERING:
                // Buffering counts as not playing, so the UI sees false while the stream stalls.
                Logger.info("STATE_BUFFERING");
                isPlaying = false;
                break;
            case ExoPlayer.STATE_READY:
                Logger.verbose("STATE_READY");
                // READY counts as playing even when playWhenReady is false, that is, while paused.
                isPlaying = true;
                break;
            case ExoPlayer.STATE_ENDED:
                Logger.debug("STATE_ENDED");
                isPlaying = false;
                // Unlike IDLE, ENDED hands the rebuilt player to the notification at once.
                initPlayer();
                notificationProvider.setPlayer(player);
                break;
            default:
                break;
        }
        // Tell the UI about the current playback state
        var intent = new Intent("Player_Update");
        // Receivers read the flag from the "isPlaying" extra.
        intent.putExtra("isPlaying", isPlaying);
        // setPackage limits delivery to receivers in this app's package.
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
        // Stored on every call, including unlisted states, whose value is whatever isPlaying held
        // before.
        PreferenceStore.getInstance().putBoolean("is_playing", isPlaying);
    }

    @Override
    public void onPlayWhenReadyChanged(boolean isPlaying, int reason) {
        // This only updates the field. The UI hears the new value on the next onPlaybackStateChanged call, which can
        // also overwrite it.
        this.isPlaying = isPlaying;
        // The parameter shadows the field, so this logs the value just received.
        Logger.info("IsPlaying : %s", isPlaying);
    }

    @Override
    public void onDeviceVolumeChanged(int volume, boolean muted) {
        Player.Listener.super.onDeviceVolumeChanged(volume, muted);
    }

    @Override
    public MediaSession onGetSession(MediaSession.ControllerInfo controller) {
        // The same session goes to every controller; Media3 rejects a connection when this returns
        // null.
        return mediaSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initPlayer, because onPlaybackStateChanged broadcasts through appContext.
        appContext = PlaybackService.this;
        // Builds the first player and session before the notification manager exists.
        initPlayer();
        // Create the notification provider
        notificationProvider =
                new PlayerNotificationManager.Builder(this,
                        1,
                        "playback_channel")
                        .setMediaDescriptionAdapter(new PlayerNotificationManager.MediaDescriptionAdapter() {
                            @Override
                            public CharSequence getCurrentContentTitle(Player player) {
                                // The title is fixed and getCurrentContentText returns null, so no
                                // track or station text is shown.
                                return "On Air";
                            }

                            @Nullable
                            @Override
                            public PendingIntent createCurrentContentIntent(Player player) {
                                // Tapping the notification opens HomeActivity; FLAG_IMMUTABLE
                                // states the intent's mutability, which recent Android releases
                                // require for every PendingIntent.
                                Intent intent = new Intent(PlaybackService.this, HomeActivity.class);
                                return PendingIntent
                                        .getActivity(PlaybackService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                            }

                            @Nullable
                            @Override
                            public Bitmap getCurrentLargeIcon(Player player, PlayerNotificationManager.BitmapCallback callback) {
                                // Decodes the logo synchronously on each call and returns it
                                // directly, so the BitmapCallback is never used.
                                return BitmapFactory.decodeResource(appContext.getResources(),
                                        R.drawable.radio_logo);
                            }

                            @Nullable
                            @Override
                            public CharSequence getCurrentContentText(Player player) {
                                return null;
                            }
                        })
                        .setNotificationListener(new PlayerNotificationManager.NotificationListener() {
                            @Override
                            public void onNotificationPosted(int notificationId, Notification notification,
                                          boolean ongoing) {
                                Logger.info("Notification Id :%s", notificationId);
                                // An ongoing notification puts the service in the foreground with
                                // this id and notification; a non-ongoing one leaves the
                                // foreground but keeps the notification, since stopForeground gets
                                // false.
                                if (ongoing) {
                                    Logger.info("StartForeground");
                                    startForeground(notificationId, notification);
                                } else {
                                    Logger.info("StopForeground");
                                    stopForeground(false);
                                }
                            }

                            @Override
                            public void onNotificationCancelled(int notificationId, boolean dismissedByUser) {
                                // Stops the service however the notification went away, whether
                                // the user dismissed it or the manager cancelled it.
                                stopSelf();
                            }
                        })
                        .setChannelNameResourceId(R.string.app_name)
                        .build();
        // These setters adjust the notification's icon, badge, lock-screen visibility, priority,
        // elapsed-time display and fast-forward button.
        notificationProvider.setSmallIcon(R.drawable.media3_notification_small_icon);
        notificationProvider.setBadgeIconType(NotificationCompat.BADGE_ICON_LARGE);
        notificationProvider.setVisibility(NotificationCompat.VISIBILITY_PUBLIC);
        notificationProvider.setPriority(NotificationCompat.PRIORITY_HIGH);
        notificationProvider.setUseChronometer(true);
        notificationProvider.setUseFastForwardAction(true);
        // As in AudioPlayerService, the notification follows the player from here on.
        notificationProvider.setPlayer(player);
    }

    /**
     * Only reached through the post in onPlaybackStateChanged, after both null checks there.
     */
    private void updateNotification() {
        // Detaching the player makes the manager cancel a notification it has posted, which
        // reaches onNotificationCancelled and therefore stopSelf.
        notificationProvider.setPlayer(null);
    }


    @Override
    public void onUpdateNotification(MediaSession session, boolean startInForegroundRequired) {
        super.onUpdateNotification(session, startInForegroundRequired);
    }

    @Override
    public void onUpdateNotification(MediaSession session) {
        super.onUpdateNotification(session);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Takes the player from the session, which after initPlayer is the same instance as the
        // player field.
        Player player = mediaSession.getPlayer();
        // isPlaying() is the player's own state, separate from this service's isPlaying field.
        if (player.isPlaying()) {
            player.pause();
        }
        // Runs whether or not the isPlaying() check passed.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // The player is handled first, then the session; the field is cleared before
        // super.onDestroy, so onGetSession returns null from here on.
        mediaSession.getPlayer().release();
        mediaSession.release();
        mediaSession = null;
        super.onDestroy();
    }

    @Override
    public void onIsPlayingChanged(boolean isPlaying) {
        Player.Listener.super.onIsPlayingChanged(isPlaying);
    }

    @Override
    public void onIsLoadingChanged(boolean isLoading) {
        Player.Listener.super.onIsLoadingChanged(isLoading);
    }

    @Override
    public void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
        Player.Listener.super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason);
    }

    @Override
    public void onMetadata(Metadata value) {
        Player.Listener.super.onMetadata(value);
    }

    @Override
    public void onPositionDiscontinuity(Player.PositionInfo oldPosition, Player.PositionInfo newPosition, int reason) {
        Player.Listener.super.onPositionDiscontinuity(oldPosition, newPosition, reason);
    }

    @Override
    public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
        Player.Listener.super.onSkipSilenceEnabledChanged(skipSilenceEnabled);
    }

    @Override
    public void onAudioAttributesChanged(AudioAttributes value) {
        Player.Listener.super.onAudioAttributesChanged(value);
    }

    @Override
    public void onCues(CueGroup cueGroup) {
        Player.Listener.super.onCues(cueGroup);
    }

    @Override
    public void onCues(List cues) {
        Player.Listener.super.onCues(cues);
    }

    @Override
    public void onTimelineChanged(Timeline timeline, int reason) {
        Player.Listener.super.onTimelineChanged(timeline, reason);
    }

    @Override
    public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        Player.Listener.super.onPlayerStateChanged(playWhenReady, playbackState);
    }

    @Override
    public void onTrackSelectionParametersChanged(TrackSelectionParameters value) {
        Player.Listener.super.onTrackSelectionParametersChanged(value);
    }

    @Override
    public void onMediaMetadataChanged(MediaMetadata metadata) {
        Player.Listener.super.onMediaMetadataChanged(metadata);
    }

    @Override
    public void onMediaItemTransition(MediaItem mediaItem, int reason) {
        Player.Listener.super.onMediaItemTransition(mediaItem, reason);
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // Errors get no handling here; a failed player moves to IDLE, which onPlaybackStateChanged
        // answers with a rebuild.
        Player.Listener.super.onPlayerError(error);
    }

    @Override
    public void onPlaylistMetadataChanged(MediaMetadata metadata) {
        Player.Listener.super.onPlaylistMetadataChanged(metadata);
    }

    @Override
    public void onAvailableCommandsChanged(Player.Commands commands) {
        Player.Listener.super.onAvailableCommandsChanged(commands);
    }

    @Override
    public void onAudioSessionIdChanged(int audioSessionId) {
        Player.Listener.super.onAudioSessionIdChanged(audioSessionId);
    }

    @Override
    public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
        Player.Listener.super.onShuffleModeEnabledChanged(shuffleModeEnabled);
    }

    @Override
    public void onPlayerErrorChanged(PlaybackException error) {
        Player.Listener.super.onPlayerErrorChanged(error);
    }

    @Override
    public void onSeekBackIncrementChanged(long seekBackIncrementMs) {
        Player.Listener.super.onSeekBackIncrementChanged(seekBackIncrementMs);
    }

    @Override
    public void onSeekForwardIncrementChanged(long seekForwardIncrementMs) {
        Player.Listener.super.onSeekForwardIncrementChanged(seekForwardIncrementMs);
    }

    @Override
    public void onMaxSeekToPreviousPositionChanged(long maxSeekToPreviousPositionMs) {
        Player.Listener.super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs);
    }

    @Override
    public void onSurfaceSizeChanged(int width, int height) {
        Player.Listener.super.onSurfaceSizeChanged(width, height);
    }

    @Override
    public void onVolumeChanged(float volume) {
        Player.Listener.super.onVolumeChanged(volume);
    }

    @Override
    public void onTracksChanged(Tracks tracks) {
        Player.Listener.super.onTracksChanged(tracks);
    }

    @Override
    public void onEvents(Player player, Player.Events events) {
        Player.Listener.super.onEvents(player, events);
    }

    @Override
    public void onVideoSizeChanged(VideoSize videoSize) {
        Player.Listener.super.onVideoSizeChanged(videoSize);
    }
}
