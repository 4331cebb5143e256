/* Stand-in for androidx.media3's MediaSession (not served here): ties a player to the service that owns it. */
package androidx.media3.session;

import android.content.Context;

import androidx.media3.common.Player;

public class MediaSession {

    private Player player;
    private boolean released;

    private MediaSession(Player player) {
        this.player = player;
    }

    public Player getPlayer() {
        return player;
    }

    public void setPlayer(Player player) {
        this.player = player;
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

        public Builder(Context context, Player player) {
            this.player = player;
        }

        /** The app's callback adds nothing to the defaults, which this stand-in does not model. */
        public Builder setCallback(Callback callback) {
            return this;
        }

        public MediaSession build() {
            return new MediaSession(player);
        }
    }
}
