/*
 * Stand-in for androidx.media3's ExoPlayer (not served here). The player is a device: this one
 * keeps its media item and walks its states, telling its listeners on the application looper as
 * the real player does; it opens no connection and plays no sound.
 */
package androidx.media3.exoplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory;

import java.util.ArrayList;
import java.util.List;

public interface ExoPlayer extends Player {

    final class Builder {

        public Builder(Context context) {
        }

        /**
         * The factory, and with it its live target offset, is ignored here. In media3, the built
         * player creates its media sources through it.
         */
        public Builder setMediaSourceFactory(DefaultMediaSourceFactory mediaSourceFactory) {
            return this;
        }

        public ExoPlayer build() {
            return new StandInPlayer();
        }
    }

    final class StandInPlayer implements ExoPlayer {

        private final Handler handler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        private final List<Listener> listeners = new ArrayList<>();
        private MediaItem mediaItem;
        private int state = STATE_IDLE;
        private boolean playWhenReady;
        private boolean released;

        @Override
        public void setMediaItem(MediaItem mediaItem) {
            this.mediaItem = mediaItem;
        }

        @Override
        public MediaItem getCurrentMediaItem() {
            return mediaItem;
        }

        @Override
        public void prepare() {
            if (state == STATE_IDLE && mediaItem != null) {
                moveTo(STATE_BUFFERING);
                handler.post(() -> moveTo(STATE_READY));
            }
        }

        private void moveTo(int newState) {
            if (released || state == newState) return;
            boolean wasPlaying = isPlaying();
            state = newState;
            tell(listener -> listener.onPlaybackStateChanged(newState), wasPlaying);
        }

        @Override
        public void setPlayWhenReady(boolean playWhenReady) {
            if (released || this.playWhenReady == playWhenReady) return;
            boolean wasPlaying = isPlaying();
            this.playWhenReady = playWhenReady;
            tell(listener -> listener.onPlayWhenReadyChanged(playWhenReady, 1), wasPlaying);
        }

        private void tell(java.util.function.Consumer<Listener> event, boolean wasPlaying) {
            boolean nowPlaying = isPlaying();
            handler.post(() -> {
                for (Listener listener : new ArrayList<>(listeners)) {
                    event.accept(listener);
                    if (wasPlaying != nowPlaying) listener.onIsPlayingChanged(nowPlaying);
                }
            });
        }

        @Override
        public boolean getPlayWhenReady() {
            return playWhenReady;
        }

        @Override
        public int getPlaybackState() {
            return state;
        }

        @Override
        public boolean isPlaying() {
            return playWhenReady && state == STATE_READY;
        }

        @Override
        public void pause() {
            setPlayWhenReady(false);
        }

        @Override
        public void addListener(Listener listener) {
            listeners.add(listener);
        }

        @Override
        public void release() {
            released = true;
            state = STATE_IDLE;
            listeners.clear();
        }
    }
}
