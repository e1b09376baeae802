/*
 * Pairs an integer code with a display label for one selectable filter option.
 */
package app.user.filter;

public class SelectItem {
    public int code;
    public String label;

    public SelectItem(int code, String label) {
        this.code = code;
        this.label = label;
    }
}
