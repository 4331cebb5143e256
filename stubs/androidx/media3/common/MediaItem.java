/* Stand-in for androidx.media3 (not served here): a media item holding its URI and live settings. */
package androidx.media3.common;

import android.net.Uri;

public final class MediaItem {

    public final Uri uri;
    public final LiveConfiguration liveConfiguration;

    private MediaItem(Uri uri, LiveConfiguration liveConfiguration) {
        this.uri = uri;
        this.liveConfiguration = liveConfiguration;
    }

    public static final class Builder {
        private Uri uri;
        private LiveConfiguration liveConfiguration;

        public Builder setUri(Uri uri) {
            this.uri = uri;
            return this;
        }

        public Builder setLiveConfiguration(LiveConfiguration liveConfiguration) {
            this.liveConfiguration = liveConfiguration;
            return this;
        }

        public MediaItem build() {
            return new MediaItem(uri, liveConfiguration);
        }
    }

    public static final class LiveConfiguration {
        public final float maxPlaybackSpeed;

        private LiveConfiguration(float maxPlaybackSpeed) {
            this.maxPlaybackSpeed = maxPlaybackSpeed;
        }

        public static final class Builder {
            /**
             * The maximum playback speed defaults to 1 here, whereas the media3 builder leaves it
             * unset (C.RATE_UNSET) until it is set.
             */
            private float maxPlaybackSpeed = 1f;

            public Builder setMaxPlaybackSpeed(float maxPlaybackSpeed) {
                this.maxPlaybackSpeed = maxPlaybackSpeed;
                return this;
            }

            public LiveConfiguration build() {
                return new LiveConfiguration(maxPlaybackSpeed);
            }
        }
    }
}
