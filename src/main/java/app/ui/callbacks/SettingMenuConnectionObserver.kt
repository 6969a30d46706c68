/*
 * Enables or disables three settings-menu entries each time a connection status arrives.
 */
package app.ui.callbacks

import app.analytics.HelpUrls
import app.model.ConnectionStatus
import app.model.ServerRegion
import com.dalbetec.hondalogr_ext.fragment.SettingMenuFragment

class SettingMenuConnectionObserver(private val fragment: SettingMenuFragment) : (ConnectionStatus?) -> Unit {

    override fun invoke(status: ConnectionStatus?) {
        // Enabled while connecting, or when no server region is set
        val enabled = status == ConnectionStatus.CONNECTING || HelpUrls.getVariation().area == ServerRegion.NONE
        fragment.binding.run {
            vehicleColorSetting.isEnabled = enabled
            manual.isEnabled = enabled
            feedbackBox.isEnabled = enabled
        }
    }

}
