/*
 * Records whether a list is sorted by price or by time.
 */
package app.user.filter;

public class SortOptions {

    public enum SortType {
        Price,
        Time
    }

    public final SortType type;

    public SortOptions(SortType type) {
        this.type = type;
    }
}
