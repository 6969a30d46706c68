/*
 * Side-pane variant of the settings menu: in landscape it runs the full menu setup, but it takes
 * SettingViewModel from its direct parent, never consumes a pending destination, leaves the
 * toolbar alone and sends navigation and login through the parent SettingFragment.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.ui.binding.SettingMenuBinding
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel

class SettingSideMenuFragment : SettingMenuFragment() {

    override val settingViewModel: SettingViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // In portrait only the bare layout is returned, with no listeners, observers or data
        // loading, and the inherited binding stays unassigned.
        if (resources.configuration.orientation != android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            return SettingMenuBinding.inflate(layoutInflater).root
        }

        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun handlePendingNavigation(): Boolean {
        return false
    }

    override fun setupToolbar() {
        // no-op
    }

    override fun navigateTo(id: Int) {
        (requireParentFragment() as SettingFragment).navigateToId(id)
    }

    override fun popSettingFragment() {
        (requireParentFragment() as SettingFragment).navigateToLogin()
    }

    override fun navigateOnRotation() {
        // no-op
    }
}
