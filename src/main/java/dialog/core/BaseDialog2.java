package dialog.core;

/**
 * Base type of the dialogs handed to the listeners in dialog.listener. It has no members.
 */
public abstract class BaseDialog2 {
}
