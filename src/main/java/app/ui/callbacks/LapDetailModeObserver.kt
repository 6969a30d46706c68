/*
 * Switches the lap detail dashboard between the 3D model view and the G-meter view when the
 * display mode changes. MODEL_3D enables the stop button, shows the vehicle model, colors the
 * divider black and gives the overlay the segment background color. Every other mode reverses each
 * of these.
 */
package app.ui.callbacks

import android.view.View
import androidx.core.content.ContextCompat
import app.ui.binding.VehicleDashboardBinding
import com.dalbetec.hondalogr_ext.viewmodel.DataLogLapDetailViewModel.DisplayMode
import jp.co.honda.logr2.R

class LapDetailModeObserver(val binding: VehicleDashboardBinding, val lapDetailHost: DataCaptureFragment) : Function1<DisplayMode, Unit> {
    override fun invoke(mode: DisplayMode) {
        val is3D = mode == DisplayMode.MODEL_3D

        // Start and stop always have opposite enabled states, so exactly one of them is usable in
        // either mode.
        binding.buttonStart.isEnabled = !is3D
        binding.buttonStop.isEnabled = is3D

        // INVISIBLE rather than GONE keeps both views' layout space, so swapping them does not
        // shift the rest of the layout.
        binding.gMeter.visibility = if (is3D) View.INVISIBLE else View.VISIBLE
        binding.vehicleModel.visibility = if (is3D) View.VISIBLE else View.INVISIBLE

        // Both colors are resolved through the application context of the host's activity.
        val context = lapDetailHost.mainActivity.applicationContext

        val dividerColor = if (is3D) {
            ContextCompat.getColor(context, R.color.black)
        } else {
            ContextCompat.getColor(context, R.color.data_log_segment_background_color)
        }

        val overlayColor = if (is3D) {
            ContextCompat.getColor(context, R.color.data_log_segment_background_color)
        } else {
            ContextCompat.getColor(context, R.color.black)
        }

        binding.divider.setBackgroundColor(dividerColor)
        binding.overlay.setBackgroundColor(overlayColor)
    }
}
