/*
 * Single-method listener taking an int item and its checked flag; it does not extend BaseCallback.
 */
package app.ui.style;

public interface ToggleCallback {
    void onToggled(int item, boolean checked);
}
