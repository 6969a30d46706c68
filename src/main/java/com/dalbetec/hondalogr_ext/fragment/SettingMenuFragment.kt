/*
 * Builds the settings menu screen: onCreateView sets up the toolbar, inflates the menu layout,
 * hides rows by server region and screen state, and attaches one listener object per row, each
 * given this fragment. It then checks the SettingViewModel shared with the grandparent fragment
 * for a pending destination, and if there is one it navigates there and returns the view at once.
 * Otherwise it observes server status and menu state for the view's lifetime, asks
 * SettingMenuViewModel to load data and may request vehicle and user info. The open methods let
 * SettingSideMenuFragment route the same flow through its parent.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import app.ui.binding.SettingMenuBinding
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.model.ServerRegion
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.CommentaryClickListener
import app.ui.callbacks.DataLogSettingClickListener2
import app.ui.callbacks.SettingDataCollectCheckListener
import app.ui.callbacks.SettingMenuClickListener
import app.ui.callbacks.SettingMenuClickListener2
import app.ui.callbacks.SettingMenuClickListener3
import app.ui.callbacks.SettingMenuClickListener4
import app.ui.callbacks.SettingMenuClickListener5
import app.ui.callbacks.SettingMenuClickListener6
import app.ui.callbacks.SettingMenuConnectionClickListener
import app.ui.callbacks.SettingMenuConnectionObserver
import app.ui.callbacks.SettingMenuLicenseClickListener
import app.ui.callbacks.SettingMenuLogManagementClickListener
import app.ui.callbacks.SettingMenuObserver
import app.ui.callbacks.SettingMenuObserver2
import app.ui.callbacks.SettingMenuUpdateAction
import app.ui.callbacks.SettingTutorialClickListener
import app.ui.callbacks.SettingUserClickListener
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingMenuViewModel
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import jp.co.honda.logr2.R

open class SettingMenuFragment : ActivityHostedFragment() {

    companion object {
        const val defaultId = 0
        const val index = 0
        const val defaultIndex = 0
    }

    val screenId = ScreenId.SETTING_MENU
    override fun createViewModel(): ScreenId = screenId

    lateinit var binding: SettingMenuBinding

    val mainViewModel by activityViewModels<MainViewModel>()
    val settingMenuViewModel by viewModels<SettingMenuViewModel>()

    /**
     * The owner is the grandparent fragment, so pendingInt and loadingFlag are shared with that
     * fragment's other children and outlive this view; requireParentFragment throws if the
     * fragment is not nested two levels deep.
     */
    open val settingViewModel: SettingViewModel by viewModels({ requireParentFragment().requireParentFragment() })

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        setupToolbar()

        binding = SettingMenuBinding.inflate(layoutInflater)

        // [start] 一部UI表示変更 //
        val regionType = HelpUrls.currentVariation.area
        // Region NONE hides the user-info and manual rows with their separators; any other region
        // hides only the manual rows, and only when screen.enabled is false. Example: OHIO_REGION
        // with the screen disabled hides the manual but keeps user info.
        if (regionType == ServerRegion.NONE) {
            binding.run {
                settingMenuLine1.visibility = View.GONE
                userInfo.visibility = View.GONE              // ユーザー情報
                settingMenuLine11.visibility = View.GONE
                settingMenuSpace2.visibility = View.GONE
                settingMenuLine12.visibility = View.GONE
                manual.visibility = View.GONE                // 操作マニュアル
                settingMenuLine4.visibility = View.GONE
                settingMenuSpace3.visibility = View.GONE
            }
        }
        else {
            if (!mainViewModel.screen.enabled) {
                binding.run {
                    settingMenuSpace2.visibility = View.GONE
                    manual.visibility = View.GONE                // 操作マニュアル
                    settingMenuLine12.visibility = View.GONE
                    settingMenuLine4.visibility = View.GONE
                }
            }
        }

        // 東京・オハイオ以外のリージョンではデータ収集を非表示にする
        if(regionType != ServerRegion.TOKYO_REGION && regionType != ServerRegion.OHIO_REGION) {
            // Data collection stays visible only for TOKYO_REGION and OHIO_REGION, so NONE loses
            // it here as well.
            binding.run {
                dataCollection.visibility = View.GONE        // データ収集
                settingMenuLine10.visibility = View.GONE
                dataCollectionText.visibility = View.GONE
            }
        }
        // [end] 一部UI表示変更 //

        // データ収集項目の初期化
        binding.swDataColl.isChecked = settingMenuViewModel.isDataCollection()

        binding.dataLogSetting.setOnClickListener(DataLogSettingClickListener2(this))   // データログ設定
        binding.userInfo.setOnClickListener(SettingUserClickListener(this))             // ユーザー情報

        binding.manual.setOnClickListener(SettingMenuClickListener3(this))               // 操作マニュアル
        binding.vehicleInfoSetting.setOnClickListener(SettingMenuClickListener4(this))  // 車両情報設定
        binding.vehicleColorSetting.setOnClickListener(SettingMenuClickListener2(this)) // 車両色設定

        binding.commSetting.setOnClickListener(SettingMenuConnectionClickListener(this))   // 通信設定
        binding.commentary.setOnClickListener(CommentaryClickListener(this))
        binding.logManagement.setOnClickListener(SettingMenuLogManagementClickListener(this))   // ログを管理するをクリック
        binding.tutorial.setOnClickListener(SettingTutorialClickListener(this))     // チュ―トリアル
        binding.feedbackBox.setOnClickListener(SettingMenuClickListener5(this))     // フィードバックボックス
        binding.myLocation.setOnClickListener(
            SettingMenuClickListener(this)
        )
        // The switch was already set from settingMenuViewModel before this listener is attached,
        // so that initial value does not reach the listener.
        binding.swDataColl.setOnCheckedChangeListener(SettingDataCollectCheckListener(this))  // データ収集

        binding.terms.setOnClickListener(
            SettingMenuClickListener6(this)
        )   // ご利用規約・プライバシーポリシー
        binding.license.setOnClickListener(
            SettingMenuLicenseClickListener(this)
        )   // オープンソースライセンス

        // When a pending destination was consumed, the observers, loadMenuData, the info request
        // and logScreenComplete are all skipped for this view.
        if (handlePendingNavigation()) {
            return binding.root
        }

        if (mainViewModel.screen.enabled) {
            // Observing with viewLifecycleOwner removes the observer when the view is destroyed;
            // the next onCreateView registers it again.
            mainViewModel.serverStatus.observe(
                viewLifecycleOwner,
                SettingMenuObserver2(
                    SettingMenuConnectionObserver(this)
                )
            )
        }
        settingMenuViewModel.menuState.observe(
            viewLifecycleOwner,
            SettingMenuObserver(
                SettingMenuUpdateAction(this)
            )
        )
        loadMenuData()

        if (regionType != ServerRegion.NONE) {
            // The info request needs three things: a region other than NONE, loadingFlag false in
            // the shared view model, and an enabled screen; a recreated view skips the request
            // while loadingFlag is true.
            if(!settingViewModel.loadingFlag) {
                // 車両情報・ユーザ情報の取得
                if (mainViewModel.screen.enabled) {
                    settingViewModel.loadMachineAndUserInfo()
                }
            }
        }

        Analytics.logScreenComplete(screenId)

        return binding.root
    }

    open fun setupToolbar() {
        // The cast throws ClassCastException in any host other than MainActivity. The back-button
        // handler navigates the controller of setting_fragment_container, not this fragment's own,
        // to the manual page for the section-5 help URL.
        val act = activity as MainActivity
        act.showNavigationTitle(
            getString(R.string.settingMenu_001_001), false)
        act.showTabBar()
        act.highlightSettingTab()
        act.showBackButton(true) {
            Navigation.findNavController(act, R.id.setting_fragment_container).navigate(
                CoroutineUtils.actionGlobalManual(HelpUrls.getSection5Url())
            )
        }
    }

    /**
     * 遷移先のIDを直接指定した場合、設定メニュー画面は表示しない
     *
     * @return メニューを表示しない場合はtrue、それ以外はfalse
     */
    open fun handlePendingNavigation(): Boolean {
        // Both null and -1 mean nothing is pending. Example: pendingInt holds a destination id, so
        // the fragment navigates there with fromDataLog true, stores -1 and returns true; the
        // reset keeps a later onCreateView from navigating again.
        val pendingId = settingViewModel.pendingInt
        return if (pendingId != null && pendingId != -1) {
            // Only the Data Log tab's change button leaves one (location management), whose OK goes back there.
            findNavController().navigate(pendingId, bundleOf("fromDataLog" to true))
            settingViewModel.pendingInt = -1
            true
        } else {
            false
        }
    }

    fun loadMenuData() {
        settingMenuViewModel.loadData()
    }

    open fun navigateTo(id: Int) {
        findNavController().navigate(id)
    }

    /**
     * The cast throws if the grandparent is not a SettingFragment.
     */
    open fun popSettingFragment() {
        (requireParentFragment().requireParentFragment() as SettingFragment).navigateToLogin()
    }

    open fun navigateOnRotation() {
        // This runs only in landscape. A non-null menuState value leads to user info and a null
        // one to vehicle info setting; the lambda after ?: is invoked on the spot, and because the
        // let block yields Unit it runs only when the value is null.
        if (resources.configuration.orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            settingMenuViewModel.menuState.value?.let {
                Analytics.logScreenStart(ScreenId.SETTING_USER)
                navigateTo(id = R.id.action_global_user_info)
            } ?: {
                Analytics.logScreenStart(ScreenId.SETTING_MACHINE_INFO)
                navigateTo(id = R.id.action_global_vehicle_info_setting)
            }()
        }
    }

}
