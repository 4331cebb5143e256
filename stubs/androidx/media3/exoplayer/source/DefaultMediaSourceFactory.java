/* Stand-in for androidx.media3 (not served here): keeps the live offset that the app asks for. */
package androidx.media3.exoplayer.source;

import android.content.Context;

public final class DefaultMediaSourceFactory {

    private long liveTargetOffsetMs;

    public DefaultMediaSourceFactory(Context context) {
    }

    public DefaultMediaSourceFactory setLiveTargetOffsetMs(long liveTargetOffsetMs) {
        this.liveTargetOffsetMs = liveTargetOffsetMs;
        return this;
    }

    public long getLiveTargetOffsetMs() {
        return liveTargetOffsetMs;
    }
}
