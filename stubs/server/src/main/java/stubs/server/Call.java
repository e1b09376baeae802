// Stand-in for the app's backend: one request as a handler sees it (form fields, body, signed-in user).
package stubs.server;

import com.sun.net.httpserver.Headers;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public final class Call {
    /** The header RetrofitClient puts the access token in (empty when signed out). */
    public static final String TOKEN_HEADER = "jf-auth";

    public final StubServer server;
    public final String path;
    private final Headers headers;
    private final byte[] body;
    private Map<String, String> form;

    Call(StubServer server, String path, Headers headers, byte[] body) {
        this.server = server;
        this.path = path;
        this.headers = headers;
        this.body = body;
    }

    public byte[] body() {
        return body;
    }

    /** A form field (application/x-www-form-urlencoded body), or null when absent. */
    public String field(String name) {
        if (form == null) {
            form = new HashMap<>();
            String text = new String(body, StandardCharsets.UTF_8);
            for (String pair : text.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                form.put(key, value);
            }
        }
        return form.get(name);
    }

    /** An integer form field; fallback when absent, empty or not a number. */
    public int intField(String name, int fallback) {
        String value = field(name);
        try {
            return value == null ? fallback : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    public String token() {
        String token = headers.getFirst(TOKEN_HEADER);
        return token == null ? "" : token;
    }

    /** The user whose session token came with the request, or null when signed out. */
    public Store.User user() {
        String userId = server.sessions.userId(token());
        return userId == null ? null : server.store.user(userId);
    }
}
