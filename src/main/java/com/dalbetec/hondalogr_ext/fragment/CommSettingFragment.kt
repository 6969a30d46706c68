/*
 * Lets the user choose between Wi-Fi priority and Wi-Fi only, with the selection shown from a
 * SettingViewModel. That ViewModel is shared with the grandparent fragment. In portrait the title
 * back action and the system back press both return to the setting menu through the grandparent,
 * which must be a SettingFragment. In landscape neither is set. The back button always opens
 * section 5 of the manual, and an observer keeps both panels in step with the ViewModel's
 * settingData.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.map.location.CoroutineUtils
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.ui.binding.ImageRowBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.CommSettingObserver
import app.ui.callbacks.CommSettingWifiClickListener
import app.ui.callbacks.WifiOnlyClickListener
import app.screen.ScreenId
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import jp.co.honda.logr2.R

class CommSettingFragment : ActivityHostedFragment() {

    lateinit var binding: ImageRowBinding

    override val screen = ScreenId.SETTING_CONNECTION_PRIORITY
    override fun createViewModel(): ScreenId = screen

    /**
     * Scoped to the grandparent fragment, so sibling setting screens share the same instance and
     * data.
     */
    val viewModel: SettingViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val activity = this.activity as MainActivity
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // The cast throws if the grandparent is not a SettingFragment.
            activity.showNavigationTitle(getString(R.string.settingConnectionPriority_001_001), true, {
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu() })
        } else {
            // In landscape the title bar has no back action.
            activity.showNavigationTitle(getString(R.string.settingConnectionPriority_001_001), false, null)
        }

        activity.showTabBar()
        activity.highlightSettingTab()
        // Logs a screen start for the manual, then navigates to it through the global manual
        // action.
        activity.showBackButton(true, {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            findNavController().navigate(CoroutineUtils.actionGlobalManual(HelpUrls.getSection5Url())) })

        val view = layoutInflater.inflate(R.layout.fragment_comm_setting, null, false)
        binding = ImageRowBinding.bind(view).apply {
            // wifi優先
            rightPanel.setOnClickListener(CommSettingWifiClickListener(this, this@CommSettingFragment))
            // wifiのみ
            leftPanel.setOnClickListener(WifiOnlyClickListener(this, this@CommSettingFragment))
        }

        // The back-press override is registered only in portrait, so landscape keeps the default
        // back handling.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            // ActivityのBackPressedDispatcherを取得
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu() }
        }

        // 選択状態をviewModelと同期
        CoroutineUtils.observeLiveData(viewModel.settingData, viewLifecycleOwner, CommSettingObserver(this))

        // Analytics
        Analytics.logScreenComplete(screen)

        return binding.root
    }

    companion object {
        /**
         * Companion constant with the value 0.
         */
        const val initialState = 0
    }
}
