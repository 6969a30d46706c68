/*
 * Stateless callback whose invoke does nothing, usable wherever a () -> Unit is required.
 */
package app.ui.callbacks

object NoOpAction : () -> Unit {
    override fun invoke() {}
}
