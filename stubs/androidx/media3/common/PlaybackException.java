/* Stand-in for androidx.media3 (not served here): the error type that the player's listener callbacks name. */
package androidx.media3.common;

public class PlaybackException extends Exception {
}
