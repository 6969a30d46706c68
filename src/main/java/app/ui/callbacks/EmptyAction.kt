/*
 * Does nothing when invoked; fits anywhere a () -> Unit callback is required.
 */
package app.ui.callbacks

object EmptyAction : () -> Unit {
    override fun invoke() {
    }
}
