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
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.session.a7_2;
import androidx.media3.session.ma_2;

import com.calretor.radiocapital.R;
import com.calretor.radiocapital.model.AppResponse;
import com.calretor.radiocapital.view.activity.HomeActivity;

import java.util.List;

import x0.a0_2;
import x0.c1_2;
import x0.g0_2;
import x0.g1_2;
import x0.h0_2;
import x0.k1_2;
import x0.m0_2;
import x0.n0_2;
import x0.n_2;
import x0.o0_2;
import x0.x0_2;

/**
 * Service that owns the player and its session and receives the player's callbacks itself through
 * o0_2.d_2. Only f0 and h0 add behaviour; the other overrides just forward to the interface
 * defaults.
 */
public class PlaybackService extends ma_2 implements o0_2.d_2 {

    private a7_2 mediaSession = null;
    private ExoPlayer player;
    private f3.e_2 notificationProvider;
    private Context appContext;
    private boolean isPlaying;

    /**
     * Builds a new player and session on every call and overwrites both fields. The stream URL
     * comes from the "app_data" object that AppRepository stores, with a fixed fallback when
     * nothing has been stored yet.
     */
    private void initPlayer() {
        var appData = (AppResponse) PreferenceStore.getInstance().getObject("app_data",
                AppResponse.class);
        var url = appData != null ? appData.getSteamMp3() : "http://203.0.113.10:1021/;stream/1";
        // The player must exist first because the session builder is given it.
        player = new ExoPlayer.b_2(this).f();
        mediaSession =
                new a7_2.b_2(this, player)
                        .c(
                                new a7_2.d_2() {
                                })
                        .b();
        var mediaItem =
                new a0_2.c_2()
                        .h(Uri.parse(url))
                        .b(new a0_2.g_2.a_2()
                                .h(1.02f)
                                .f())
                        .a();
        player.d(mediaItem);
        player.i();
        player.w(true);
        // Hands this service, as the o0_2.d_2 listener, to each newly built player, so every
        // rebuilt player reports back to f0 and h0.
        player.E0(this);

    }

    @Override
    public void F(n_2 info) {
        o0_2.d_2.super.F(info);
    }

    @Override
    public void G(boolean b) {
        o0_2.d_2.super.G(b);
    }

    @Override
    public void g(n0_2 params) {
        o0_2.d_2.super.g(params);
    }

    @Override
    public void U() {
        o0_2.d_2.super.U();
    }

    @Override
    public void t(int i) {
        o0_2.d_2.super.t(i);
    }

    /**
     * Both IDLE and ENDED rebuild the player, so the stream starts again instead of staying
     * stopped. The broadcast and the stored flag below are sent for every state, including
     * unlisted ones.
     */
    @Override
    public void f0(int playbackState) {
        fb.a_2.c("STATE_ %s", playbackState);
        switch (playbackState) {
            case ExoPlayer.STATE_IDLE:
                fb.a_2.c("STATE_IDLE");
                initPlayer();
                isPlaying = false;
                // notificationProvider stays null until onCreate has built it after its own
                // initPlayer call, so an IDLE callback that arrives earlier skips the update.
                if (player != null && notificationProvider != null) {
                    // Posting defers the update until this callback has returned. A Handler
                    // created without arguments binds to the current thread's Looper.
                    new Handler()
                            .post(this::updateNotification);
                }
                break;
            case ExoPlayer.STATE_BUFFERING:
                fb.a_2.c("STATE_BUFFERING");
                isPlaying = false;
                break;
            case ExoPlayer.STATE_READY:
                fb.a_2.d("STATE_READY");
                isPlaying = true;
                break;
            case ExoPlayer.STATE_ENDED:
                fb.a_2.b("STATE_ENDED");
                isPlaying = false;
                // Unlike IDLE, ENDED rebuilds without posting a notification update.
                initPlayer();
                break;
            default:
                break;
        }
        // Tell the UI about the current playback state
        var intent = new Intent("Player_Update");
        intent.putExtra("isPlaying", isPlaying);
        // Limits the broadcast to receivers in this app's own package.
        intent.setPackage(appContext.getPackageName());
        appContext.sendBroadcast(intent);
        // A screen that opens after the broadcast can still read the last state from "is_playing".
        PreferenceStore.getInstance().putBoolean("is_playing", isPlaying);
    }

    @Override
    public void h0(boolean isPlaying, int playbackState) {
        // This only updates the field. The UI hears the new value on the next f0 call, which can
        // also overwrite it.
        this.isPlaying = isPlaying;
        fb.a_2.c("IsPlaying : %s", isPlaying);
    }

    @Override
    public void v0(int playbackState, boolean playWhenReady) {
        o0_2.d_2.super.v0(playbackState, playWhenReady);
    }

    /**
     * Every controller gets the same session, the one last built by initPlayer.
     */
    @Override
    public a7_2 B0(a7_2.g_2 controller) {
        return mediaSession;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Must be set before initPlayer, because f0 broadcasts through appContext.
        appContext = PlaybackService.this;
        initPlayer();
        // Create the notification provider
        notificationProvider =
                new f3.e_2.c_2(this,
                        1,
                        "playback_channel")
                        .c(new f3.e_2.e_3() {
                            @Override
                            public CharSequence a(o0_2 player) {
                                return "On Air";
                            }

                            @Nullable
                            @Override
                            public PendingIntent c(o0_2 player) {
                                // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and
                                // later. Request code 0 means every call yields the same
                                // PendingIntent for HomeActivity.
                                Intent intent = new Intent(PlaybackService.this, HomeActivity.class);
                                return PendingIntent
                                        .getActivity(PlaybackService.this, 0, intent, PendingIntent.FLAG_IMMUTABLE);
                            }

                            @Nullable
                            @Override
                            public Bitmap e(o0_2 player, f3.e_2.b_2 callback) {
                                // The logo is decoded again on every call; nothing is cached.
                                return BitmapFactory.decodeResource(appContext.getResources(),
                                        R.drawable.radio_logo);
                            }

                            @Nullable
                            @Override
                            public CharSequence b(o0_2 player) {
                                return null;
                            }
                        })
                        .d(new f3.e_2.h_2() {
                            @Override
                            public void b(int notificationId, Notification notification,
                                          boolean ongoing) {
                                fb.a_2.c("Notification Id :%s", notificationId);
                                // While the notification is ongoing the service runs in the
                                // foreground. Otherwise stopForeground(false) leaves the
                                // notification shown.
                                if (ongoing) {
                                    fb.a_2.c("StartForeground");
                                    startForeground(notificationId, notification);
                                } else {
                                    fb.a_2.c("StopForeground");
                                    stopForeground(false);
                                }
                            }

                            @Override
                            public void a(int notificationId, boolean dismissedByUser) {
                                // The service stops on any dismissal, whether or not the user
                                // dismissed it.
                                stopSelf();
                            }
                        })
                        .b(R.string.app_name)
                        .a();
        notificationProvider.y(R.drawable.media3_notification_small_icon);
        notificationProvider.q(2);
        notificationProvider.B(1);
        notificationProvider.w(1);
        notificationProvider.z(true);
        notificationProvider.x(true);
    }

    /**
     * Only reached through the post in f0, after both null checks there.
     */
    private void updateNotification() {
        notificationProvider.v(null);
    }


    @Override
    public void D0(a7_2 session, boolean startInForegroundRequired) {
        super.D0(session, startInForegroundRequired);
    }

    @Override
    public void C0(a7_2 session) {
        super.C0(session);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // The session's player is the object initPlayer stored in the player field alongside this
        // session.
        o0_2 player = mediaSession.j();
        if (player.M()) {
            player.f();
        }
        // Runs whether or not the M() check passed.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        // The player is handled first, then the session; the field is cleared before
        // super.onDestroy, so B0 returns null from here on.
        mediaSession.j().a();
        mediaSession.s();
        mediaSession = null;
        super.onDestroy();
    }

    @Override
    public void w0(boolean playWhenReady) {
        o0_2.d_2.super.w0(playWhenReady);
    }

    @Override
    public void T(boolean b) {
        o0_2.d_2.super.T(b);
    }

    @Override
    public void H(int playbackState) {
        o0_2.d_2.super.H(playbackState);
    }

    @Override
    public void n(h0_2 value) {
        o0_2.d_2.super.n(value);
    }

    @Override
    public void c0(o0_2.e_2 oldPosition, o0_2.e_2 newPosition, int reason) {
        o0_2.d_2.super.c0(oldPosition, newPosition, reason);
    }

    @Override
    public void c(boolean b) {
        o0_2.d_2.super.c(b);
    }

    @Override
    public void j0(x0.b_2 value) {
        o0_2.d_2.super.j0(value);
    }

    @Override
    public void r(z0.d_2 videoSize) {
        o0_2.d_2.super.r(videoSize);
    }

    @Override
    public void m(List cues) {
        o0_2.d_2.super.m(cues);
    }

    @Override
    public void i0(x0_2 timeline, int reason) {
        o0_2.d_2.super.i0(timeline, reason);
    }

    @Override
    public void D(boolean b, int i1) {
        o0_2.d_2.super.D(b, i1);
    }

    @Override
    public void O(g1_2 value) {
        o0_2.d_2.super.O(value);
    }

    @Override
    public void Q(g0_2 metadata) {
        o0_2.d_2.super.Q(metadata);
    }

    @Override
    public void R(a0_2 mediaItem, int reason) {
        o0_2.d_2.super.R(mediaItem, reason);
    }

    @Override
    public void Y(m0_2 error) {
        o0_2.d_2.super.Y(error);
    }

    @Override
    public void b0(g0_2 metadata) {
        o0_2.d_2.super.b0(metadata);
    }

    @Override
    public void P(o0_2.b_2 commands) {
        o0_2.d_2.super.P(commands);
    }

    @Override
    public void C(int i) {
        o0_2.d_2.super.C(i);
    }

    @Override
    public void n0(boolean b) {
        o0_2.d_2.super.n0(b);
    }

    @Override
    public void V(m0_2 error) {
        o0_2.d_2.super.V(error);
    }

    @Override
    public void g0(long l) {
        o0_2.d_2.super.g0(l);
    }

    @Override
    public void E(long l) {
        o0_2.d_2.super.E(l);
    }

    @Override
    public void J(long l) {
        o0_2.d_2.super.J(l);
    }

    @Override
    public void o0(int i, int i1) {
        o0_2.d_2.super.o0(i, i1);
    }

    @Override
    public void a0(float v) {
        o0_2.d_2.super.a0(v);
    }

    @Override
    public void e(k1_2 tracks) {
        o0_2.d_2.super.e(tracks);
    }

    @Override
    public void N(o0_2 player, o0_2.c_2 events) {
        o0_2.d_2.super.N(player, events);
    }

    @Override
    public void K(c1_2 v) {
        o0_2.d_2.super.K(v);
    }
}
