/*
 * No-op callback passed as the follow-up for the processing-error dialog.
 */
package app.ui.callbacks

object EmptyProcErrorAction : () -> Unit {
    override fun invoke() {
    }
}
