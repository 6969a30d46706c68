/*
 * Shows another user's nickname and comment in the lap list fragment's views whenever user info
 * arrives.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.data.api.other.GetOtherUserInfoResponseData
import com.dalbetec.hondalogr_ext.fragment.LapListFragment

// ユーザ情報を表示
class UserInfoBinder2(private val binding: LapListFragment) :
    (GetOtherUserInfoResponseData?) -> Unit {
    override operator fun invoke(data: GetOtherUserInfoResponseData?) {
        // Null data leaves the current texts in place.
        if (data != null) {
            binding.binding.also {
                it.nicknameText.text = data.nickname
                it.normalText.text = data.comment
            }
        }
    }
}
