/*
 * Minimal view type that DialogConfig uses for its button, title, message and bottom view
 * settings.
 */
package dialog.core;

public class DialogView {

    public int getView() {
        throw null;
    }

}
