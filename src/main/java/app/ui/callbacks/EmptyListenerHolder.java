/*
 * An empty class; it holds no state and defines no methods.
 */
package app.ui.callbacks;

public class EmptyListenerHolder {}
