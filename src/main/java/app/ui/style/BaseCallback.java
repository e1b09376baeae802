/*
 * Empty marker interface that the other callback interfaces extend as a common type.
 */
package app.ui.style;

public interface BaseCallback {}
