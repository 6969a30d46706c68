/*
 * Reacts to connection status updates by switching the user info screen's two rows and two inputs
 * on or off together, so all four always share one state.
 */
package app.ui.callbacks

import app.model.ConnectionStatus
import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment
import kotlin.jvm.internal.Lambda

/**
 * ユーザー情報画面のボタンの有効化状態を更新
 */
class ConnectionButtonsUpdater(private val fragment: UserInfoFragment) : Lambda<Unit>(1), Function1<ConnectionStatus?, Unit> {
    override fun invoke(connectionStatus: ConnectionStatus?) {
        // Only CONNECTING enables the controls; null or any other status disables them.
        if (connectionStatus == ConnectionStatus.CONNECTING) {
            fragment.binding.row2.isEnabled = true
            fragment.binding.valueInput.isEnabled = true
            fragment.binding.row1.isEnabled = true
            fragment.binding.nameInput.isEnabled = true
        } else {
            fragment.binding.row2.isEnabled = false
            fragment.binding.valueInput.isEnabled = false
            fragment.binding.row1.isEnabled = false
            fragment.binding.nameInput.isEnabled = false
        }
    }
}
