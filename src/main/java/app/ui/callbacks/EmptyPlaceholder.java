/*
 * Declares an empty class with no fields or methods.
 */
package app.ui.callbacks;

public class EmptyPlaceholder {
}
