/*
 * Empty class used as the type of DialogConfig's viewClickListener setting.
 */
package dialog.core;

public class DialogPlaceholder {
}
