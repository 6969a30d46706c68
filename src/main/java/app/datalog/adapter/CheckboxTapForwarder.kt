/*
 * Forwards a checkbox tap to the owning date adapter's current callback.
 */
package app.datalog.adapter

class CheckboxTapForwarder(
    private val owner: MovieDateListAdapter
) : () -> Unit {
    override fun invoke() {
        owner.onTappedCheckbox()
    }
}
