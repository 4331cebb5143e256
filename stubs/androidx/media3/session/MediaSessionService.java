/*
 * Stand-in for androidx.media3's MediaSessionService (not served here): a bound service that hands
 * each connecting controller the session from onGetSession, through the binder it returns.
 */
package androidx.media3.session;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

public abstract class MediaSessionService extends Service {

    public static final String SERVICE_INTERFACE = "androidx.media3.session.MediaSessionService";

    public abstract MediaSession onGetSession(MediaSession.ControllerInfo controllerInfo);

    public void onUpdateNotification(MediaSession session, boolean startInForegroundRequired) {
        onUpdateNotification(session);
    }

    public void onUpdateNotification(MediaSession session) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        MediaSession session = onGetSession(new MediaSession.ControllerInfo());
        return session == null ? null : new SessionBinder(session);
    }

    /** What a connecting controller receives: the session it is joined to. */
    public static final class SessionBinder extends Binder {
        public final MediaSession session;

        SessionBinder(MediaSession session) {
            this.session = session;
        }
    }
}
