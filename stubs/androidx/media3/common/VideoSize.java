/* Stand-in for androidx.media3 (not served here): a value type that the player's listener callbacks name. */
package androidx.media3.common;

public final class VideoSize {
}
