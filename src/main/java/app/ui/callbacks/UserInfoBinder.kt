/*
 * Shows the user's id and token period, the period formatted as yyyy-MM-dd HH:mm in the default
 * locale and time zone.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.UserInfoFragment
import java.text.SimpleDateFormat
import app.lap.model.UserInfoData

class UserInfoBinder(private val fragment: UserInfoFragment) : (UserInfoData) -> Unit {

    override fun invoke(info: UserInfoData) {
        fragment.binding.nameLabel.text = info.userId
        fragment.binding.valueLabel.text = SimpleDateFormat("yyyy-MM-dd HH:mm").format(info.tokenPeriod)
    }
}
