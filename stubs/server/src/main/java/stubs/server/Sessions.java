// Stand-in for the app's backend: signed-in sessions, access token → user id.
package stubs.server;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class Sessions {
    private final Map<String, String> users = new HashMap<>();

    /** Opens a session for the user and returns its new access token. */
    public String open(String userId) {
        String token = UUID.randomUUID().toString().replace("-", "");
        users.put(token, userId);
        return token;
    }

    /** The user id of a token's session, or null for an unknown or empty token. */
    public String userId(String token) {
        return users.get(token);
    }
}
