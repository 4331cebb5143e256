/* Stand-in for androidx.media3's MediaSession (not served here): ties a player to the service that owns it. */
package androidx.media3.session;

import android.content.Context;

import androidx.media3.common.Player;

public class MediaSession {

    private final Player player;
    private final Callback callback;
    private boolean released;

    private MediaSession(Player player, Callback callback) {
        this.player = player;
        this.callback = callback;
    }

    public Player getPlayer() {
        return player;
    }

    /** The token that a notification is tied to; here the session itself. */
    public Object getSessionCompatToken() {
        return this;
    }

    public boolean isReleased() {
        return released;
    }

    public void release() {
        released = true;
    }

    public interface Callback {
    }

    public static final class ControllerInfo {
    }

    public static final class Builder {
        private final Player player;
        private Callback callback = new Callback() {
        };

        public Builder(Context context, Player player) {
            this.player = player;
        }

        public Builder setCallback(Callback callback) {
            this.callback = callback;
            return this;
        }

        public MediaSession build() {
            return new MediaSession(player, callback);
        }
    }
}
