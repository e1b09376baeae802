/*
 * Holds registered callbacks, keyed by identity hash, until cancelAll marks each one cancelled and
 * empties the map. A null callback is stored under key 0 and skipped when cancelling.
 */
package app.request;

import java.util.HashMap;
import java.util.Iterator;

public class RequestRegistry {
    public static HashMap<Integer, ResultCallback> requests = new HashMap<>();

    public static void register(ResultCallback request) {
        requests.put(System.identityHashCode(request), request);
    }

    public static void cancelAll() {
        Iterator<Integer> it = requests.keySet().iterator();
        while (it.hasNext()) {
            Integer key = it.next();
            ResultCallback callback = requests.get(key);
            if (callback != null) {
                callback.cancelled = true;
            }
        }
        requests.clear();
    }
}
