/*
 * Callback with one method that takes no arguments and returns nothing, so a lambda can supply it.
 */
package dialog.listener;

public interface ConfirmListener {

    void onConfirm();

}
