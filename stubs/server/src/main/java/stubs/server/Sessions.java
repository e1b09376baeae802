// Stand-in for the app's backend: signed-in sessions, access token → user id until the session expires.
package stubs.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Sessions {
    /** How long a session lasts. */
    public static final long VALID_MILLIS = 30L * 24 * 60 * 60 * 1000;

    public static final class Session {
        public final String token;
        public final String userId;
        /** Epoch millis. */
        public final long expiresAt;

        Session(String token, String userId, long expiresAt) {
            this.token = token;
            this.userId = userId;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, Session> sessions = new HashMap<>();

    /** Opens a session with a new access token for the user. */
    public synchronized Session open(String userId) {
        Session session = new Session(UUID.randomUUID().toString().replace("-", ""), userId,
                System.currentTimeMillis() + VALID_MILLIS);
        sessions.put(session.token, session);
        return session;
    }

    /** Ends the session of this token (signed out). */
    public synchronized void close(String token) {
        sessions.remove(token);
    }

    /** The user id of a token's live session, or null for an unknown, empty or expired token. */
    public synchronized String userId(String token) {
        Session session = sessions.get(token);
        return session == null || session.expiresAt < System.currentTimeMillis() ? null : session.userId;
    }
}
