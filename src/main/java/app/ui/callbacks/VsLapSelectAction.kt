/*
 * Callback for token expiry on lap selection that hands off to the fragment's login navigation.
 */
package app.ui.callbacks

import com.dalbetec.hondalogr_ext.fragment.VsLapSelectFragment

class VsLapSelectTokenExpiredAction(private val fragment: VsLapSelectFragment) : () -> Unit {

    override fun invoke() {
        fragment.navigateToLogin()
    }
}
