/*
 * Shows another user's nickname and comment on the versus lap selection screen, but only when a
 * response arrived and the selected log state is SUCCESS; otherwise both texts keep their current
 * values.
 */
package app.ui.callbacks

import app.model.ProcessState
import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment
import kotlin.jvm.internal.Lambda

class OtherUserInfoBinder(private val fragment: VsLapSelectFragment) : Lambda<Unit>(1), Function1<GetOtherUserInfoResponseData?, Unit> {

    override fun invoke(responseData: GetOtherUserInfoResponseData?) {
        if (responseData != null) {
            if (fragment.viewModel.selectedLogState.value === ProcessState.SUCCESS) {
                fragment.binding.nicknameText.text = responseData.nickname
                fragment.binding.normalText.text = responseData.comment
            }
        }
    }
}
