/*
 * Declares a class with no fields or methods, so it carries no state.
 */
package app.ui.callbacks;

public class EmptyHolder {
}
