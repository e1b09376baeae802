// Stand-in for the app's backend: SMS codes, "sent" by printing them and kept until used or expired.
package stubs.server;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class Sms {
    /** How long a code stays valid. */
    public static final long VALID_MILLIS = 5 * 60 * 1000;

    private static final class Sent {
        final String code;
        final long at;

        Sent(String code, long at) {
            this.code = code;
            this.at = at;
        }
    }

    private final SecureRandom random = new SecureRandom();
    /** purpose + ":" + phone → the code sent last for that purpose. */
    private final Map<String, Sent> codes = new HashMap<>();
    private final Map<String, String> lastByPhone = new HashMap<>();

    /** Makes a 6-digit code for this phone and purpose (e.g. "partnerLogin"), prints it and keeps it. */
    public synchronized String send(String purpose, String phone) {
        String code = String.format("%06d", random.nextInt(1_000_000));
        codes.put(purpose + ":" + phone, new Sent(code, System.currentTimeMillis()));
        lastByPhone.put(phone, code);
        System.out.println("[stub-server] SMS to " + phone + " (" + purpose + "): " + code);
        return code;
    }

    /** True when the code is the one last sent for this phone and purpose and is still valid; a good code is used up. */
    public synchronized boolean check(String purpose, String phone, String code) {
        Sent sent = codes.get(purpose + ":" + phone);
        if (sent == null || code == null || !sent.code.equals(code.trim())
                || System.currentTimeMillis() - sent.at > VALID_MILLIS) {
            return false;
        }
        codes.remove(purpose + ":" + phone);
        return true;
    }

    public synchronized String last(String phone) {
        return lastByPhone.get(phone);
    }
}
