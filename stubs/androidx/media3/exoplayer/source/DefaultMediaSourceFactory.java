/* Stand-in for androidx.media3 (not served here): the stand-in player opens no source, so the live offset is not used. */
package androidx.media3.exoplayer.source;

import android.content.Context;

public final class DefaultMediaSourceFactory {

    public DefaultMediaSourceFactory(Context context) {
    }

    public DefaultMediaSourceFactory setLiveTargetOffsetMs(long liveTargetOffsetMs) {
        return this;
    }
}
