/*
 * When visible, sets the right chart's view time to the current date range duration; otherwise
 * seeks it to the stored duration. Visible with no date range does nothing.
 */
package app.ui.callbacks

class VehicleMarkerUpdateAction(
    private val owner: CompanionFragment, private val visible: Boolean, private val duration: Float
) : () -> Unit {
    override fun invoke() {
        with(owner.binding.rightChart) {
            if (visible) {
                owner.viewModel?.dateRangeData?.value?.let {
                    setViewTime(it.duration())
                }
            } else {
                seekTo(this@VehicleMarkerUpdateAction.duration)
            }
        }
    }
}
