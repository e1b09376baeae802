// Stand-in for the app's backend: paging of lists.
package stubs.server;

import java.util.List;

public final class Pages {
    /** Page size when a request gives none; the app's lists treat a page of fewer items as the last. */
    public static final int PAGE_SIZE = 10;

    private Pages() {
    }

    /** The items of page pageNo (from 1; below 1 counts as 1) of pageSize (PAGE_SIZE when not above 0). */
    public static <T> List<T> slice(List<T> list, int pageNo, int pageSize) {
        int size = pageSize > 0 ? pageSize : PAGE_SIZE;
        int from = (Math.max(pageNo, 1) - 1) * size;
        if (from >= list.size()) {
            return List.of();
        }
        return list.subList(from, Math.min(from + size, list.size()));
    }
}
