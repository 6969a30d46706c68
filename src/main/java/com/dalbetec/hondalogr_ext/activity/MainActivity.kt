/*
 * Hosts the app's main screen: a fragment navigation container framed by a title bar and a tab bar
 * that other code drives through public helpers. onCreate sets the theme and night mode first,
 * then chooses a region variation from a stored integer. That choice decides whether analytics
 * collection follows the stored setting and whether ApiModel status handlers are installed. It
 * then inflates and binds the layout, wires tab and button listeners, and observes view-model
 * LiveData. onDestroy removes only the ApiModel handlers this instance installed, and
 * onPause/onResume log the current screen on background and foreground transitions.
 */
package com.dalbetec.hondalogr_ext.activity

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.children
import androidx.navigation.findNavController
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.security.ProviderInstaller
import com.dalbetec.hondalogr_ext.app.MyApplication
import app.location.SettingsStore
import app.api.ApiModel
import app.ui.binding.MainLayoutBinding
import app.model.ConnectionStatus
import app.model.PreferenceKey
import app.model.ServerRegion
import app.model.UnitVariation
import app.screen.ScreenId
import app.screen.activity.ScreenRecordController
import app.analytics.Analytics
import app.listener.*
import app.analytics.HelpUrls
import com.dalbetec.hondalogr_ext.viewmodel.MainViewModel
import jp.co.honda.logr2.R
import timber.log.Timber

class MainActivity : AppCompatActivity(), ProviderInstaller.ProviderInstallListener {
    /**
     * Assigned in onCreate; every helper below reads it, so calling them before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainLayoutBinding

    companion object {
        const val DEFAULT_STATE = 0
    }

    /**
     * Obtained through the viewModels() delegate, so the same instance survives configuration
     * changes while the activity is recreated.
     */
    val viewModel: MainViewModel by viewModels()
    val settingsReader: SettingsStore = SettingsStore()

    val navigationHelper = ScreenRecordController(this)
    var pendingActionR: (() -> Unit)? = null
    var pendingActionS: (() -> Unit)? = null
    var pendingActionT: (() -> Unit)? = null
    var pendingActionU: (() -> Unit)? = null
    var pendingActionV: (() -> Unit)? = null
    var pendingActionW: (() -> Unit)? = null
    var pendingActionX: (() -> Unit)? = null
    var pendingActionY: (() -> Unit)? = null
    var pendingActionZ: (() -> Unit)? = null
    var pendingActionA0: (() -> Unit)? = null
    var pendingActionB0: (() -> Unit)? = null
    var pendingActionC0: (() -> Unit)? = null
    /**
     * Read by onPause and onResume; while it stays null, neither lifecycle method logs a
     * transition event.
     */
    var currentScreen: ScreenId? = null
    /**
     * Stays registered after use, so every later permission result is forwarded to the same
     * callback until it is replaced.
     */
    var permissionResultCallback: ((Int, Array<out String>, IntArray) -> Unit)? = null

    // プロバイダインストール完了時の処理
    var pendingAction: (() -> Unit)? = null

    // このインスタンスがApiModelに設定したハンドラ
    private var installedOnSuccess: Any? = null
    /**
     * Typed Any? because onDestroy only compares these by reference against ApiModel's current
     * handlers and never invokes them.
     */
    private var installedOnError: Any? = null

    /**
     * onCreate処理
     * 初期化処理
     * @param savedInstanceState saveInstanceBundle
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        // super.onCreate前にテーマを設定する
        setTheme(MyApplication.splashTheme)
        // 強制ライトモード
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)

        super.onCreate(savedInstanceState)

        // 使用地域を取得:使用地域(variationコード)を設定値から取得する
        val areaVariationOption =
            when (viewModel.settingStore.prefs.getInt(PreferenceKey.VARIATION)) {
                // Stored codes 1 to 7 map to the matching variation; any other value, such as 0
                // for an unset key or 8, falls back to VARIATION_05.
                1 -> UnitVariation.VARIATION_01
                2 -> UnitVariation.VARIATION_02
                3 -> UnitVariation.VARIATION_03
                4 -> UnitVariation.VARIATION_04
                5 -> UnitVariation.VARIATION_05
                6 -> UnitVariation.VARIATION_06
                7 -> UnitVariation.VARIATION_07
                else -> UnitVariation.VARIATION_05
            }
        // Written to HelpUrls before any region check, because the analytics and ApiModel
        // decisions below read the area back from HelpUrls.currentVariation.
        HelpUrls.currentVariation = areaVariationOption
        Timber.d("Variation:${HelpUrls.currentVariation}")
        if (HelpUrls.currentVariation.area == ServerRegion.TOKYO_REGION ||
            HelpUrls.currentVariation.area == ServerRegion.OHIO_REGION
        ) {
            // 東京・オハイオリージョンのみ設定値を反映する
            val allowStorage: Int = settingsReader.getInt(
                PreferenceKey.DATA_COLLECTION
            )
            // The stored integer is passed through unchanged. Note that this value comes from
            // settingsReader, while the variation came from the view model's settingStore.
            Analytics.setDataCollectionEnabled(allowStorage)
        } else {
            // それ以外の地域では無効
            Analytics.setDataCollectionEnabled(0)
        }
        // Inflated with a null parent and then bound, so the binding wraps this root and
        // setContentView attaches it.
        val rootView: View = layoutInflater.inflate(R.layout.activity_main, null, false)
        binding = MainLayoutBinding.bind(rootView)
        setContentView(binding.root)

        // 画面レイアウトからタブのレイアウトを取得
        val layout_sae = binding.autoScoreTabLayout
        val layout_sann = binding.dataLogTabLayout
        val layout_ro = binding.movieTabLayout
        val layout_rou = binding.settingTabLayout
        val layout_muro = binding.downloadTabLayout
        val layout_u = binding.publicTabLayout
        val layout_umuro = binding.privateTabLayout
        val layout_kihou = binding.deleteTabLayout

        // 一括・終了タブを取得
        val connect_btn = findViewById<ConstraintLayout>(R.id.bulk_tab_layout)
        val btn_hai2 = findViewById<ConstraintLayout>(R.id.end_tab_layout)

        // Each tab gets its own listener instance, constructed with this activity.
        layout_sae.setOnClickListener(RCallbackClickListener(this))
        layout_sann.setOnClickListener(SCallbackClickListener(this))
        layout_ro.setOnClickListener(TCallbackClickListener(this))
        layout_rou.setOnClickListener(UCallbackClickListener(this))
        layout_muro.setOnClickListener(VCallbackClickListener(this))
        layout_u.setOnClickListener(WCallbackClickListener(this))
        layout_umuro.setOnClickListener(XCallbackClickListener(this))
        layout_kihou.setOnClickListener(YCallbackClickListener(this))
        // The bulk and end tabs are looked up with findViewById rather than through the binding,
        // then wired the same way as the other tabs.
        connect_btn.setOnClickListener(BulkTabClickListener(this))
        btn_hai2.setOnClickListener(EndTabClickListener(this))

        // Observing with the activity as lifecycle owner stops delivery once the activity is
        // destroyed.
        viewModel.editMode.observe(this, ConnectionStateObserver(this))

        // 接続中フラグの監視
        viewModel.loadingFlag.observe(this, LiveDataObserver { isLoading ->
            if (!isLoading) {
                // A false flag shows the first title string with the connecting icon. A true flag
                // shows the second string with the connect icon.
                binding.titleText.text = this.getString(R.string.dataLog_004_005_1)
                binding.targetIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.icon_logr_connecting,
                        null
                    )
                )
            } else {
                binding.titleText.text = this.getString(R.string.dataLog_004_005_2)
                binding.targetIcon.setImageDrawable(
                    ResourcesCompat.getDrawable(
                        this.resources,
                        R.drawable.icon_logr_connect,
                        null
                    )
                )
            }
        })

        binding.subtitleText.setOnClickListener(CancelButtonClickListener(this))

        // With the NONE area no ApiModel handlers are installed, so both installed fields stay
        // null and onDestroy leaves ApiModel untouched.
        if (HelpUrls.currentVariation.area == ServerRegion.NONE) {
            viewModel.setServerStatus(ConnectionStatus.INCOMPATIBLE)
        }else{
            // Each handler posts its runnable with runOnUiThread. The runnable runs immediately if
            // the call is already on the main thread and is queued otherwise, so the views are
            // only touched on the UI thread.
            ApiModel.onSuccess = {
                runOnUiThread(ConnectingStatusRunnable(this))
            }
            ApiModel.onError = {
                runOnUiThread(DisconnectedStatusRunnable(this))
            }
            // References are captured right after assignment so onDestroy can tell whether a later
            // instance has since replaced them.
            installedOnSuccess = ApiModel.onSuccess
            installedOnError = ApiModel.onError
        }
    }

    /**
     * Each navigate helper logs the screen start before navigating. findNavController throws
     * IllegalStateException if fragment_container has no NavController.
     */
    fun navigateToAutoScore() {
        Analytics.logScreenStart(ScreenId.AUTO_SCORE)
        findNavController(R.id.fragment_container)
            .navigate(R.id.action_global_auto_score_navigation, null)
    }

    fun navigateToMovieList() {
        Analytics.logScreenStart(ScreenId.MOVIE_LIST)
        findNavController(R.id.fragment_container)
            .navigate(R.id.action_global_movie_navigation, null)
    }

    fun navigateToDataLog() {
        Analytics.logScreenStart(ScreenId.DATA_LOG)
        findNavController(R.id.fragment_container)
            .navigate(R.id.action_global_data_log_navigation, null)
    }

    fun navigateToSettings() {
        Analytics.logScreenStart(ScreenId.SETTING_MENU)
        // 設定メニューへ(位置管理ページは初期表示しない)
        findNavController(R.id.fragment_container)
            .navigate(
                R.id.action_global_setting,
                Bundle().apply {
                    // These are the arguments passed to the setting destination.
                    putBoolean("initLocationManagement", false)
                    putString("usedLocationId", "")
                }
            )
    }

    fun hideNavigationBar() {
        // Hides only the title row; the tab bar has its own show and hide methods.
        binding.legendRow.visibility = View.GONE
    }

    fun hideTabBar() {
        binding.tabBarLayout.visibility = View.GONE
    }


    fun highlightAutoScoreTab() {
        // Each highlight helper simply delegates to selectTab with the matching binding view.
        this.selectTab(binding.autoScoreTabLayout)
    }


    fun highlightMovieTab() {
        this.selectTab(this.binding.movieTabLayout)
    }


    fun highlightDataLogTab() {
        this.selectTab(this.binding.dataLogTabLayout)
    }

    fun highlightSettingTab() {
        this.selectTab(binding.settingTabLayout)
    }

    /********************************************************
     * ナビゲーションバーの「タイトル」切替
     ********************************************************/
    fun showNavigationTitle(
        // タイトル
        title: String,
        // 戻るボタンの表示有無
        backButton: Boolean,
        // 戻るボタン押下時の処理
        navigateBack: (() -> Unit)? = null,
    ) {
        binding.legendRow.visibility = View.VISIBLE
        // A title without a line break goes to timeText. A title such as "Lap\nTime" goes to
        // speedText instead, and exactly one of the two is visible afterwards.
        if (title.indexOf("\n") == -1) {
            binding.timeText.visibility = View.VISIBLE
            binding.speedText.visibility = View.GONE
            binding.timeText.text = title
        } else {
            binding.timeText.visibility = View.GONE
            binding.speedText.visibility = View.VISIBLE
            binding.speedText.text = title
        }
        // INVISIBLE rather than GONE keeps the icon's space, so the title layout does not shift
        // when the back button is hidden.
        binding.sourceIcon.visibility = when {
            backButton -> View.VISIBLE
            else -> View.INVISIBLE
        }
        // The listener is replaced even when navigateBack is null, which drops any previous
        // handler on sourceIcon.
        binding.sourceIcon.setOnClickListener(OptionalNavigateClickListener(navigateBack, this))
        // subtitleText carries the click listener set in onCreate; hiding it here makes that
        // listener unreachable until the view is shown again.
        binding.subtitleText.visibility = View.GONE
    }

    /********************************************************
     * アイコンの表示/非表示切替
     ********************************************************/
    fun showBackButton(onclick: Boolean, action: (() -> Unit)?) {
        if (onclick) {
            // アイコンを表示し、画像を設定
            binding.arrowIcon.visibility = View.VISIBLE
            binding.arrowIcon.setImageDrawable(
                ResourcesCompat.getDrawable(
                    binding.arrowIcon.resources,
                    R.drawable.back_darkmode,
                    null
                )
            )
            if (action != null) {
                // With a null action, any listener set by an earlier call stays attached to
                // arrowIcon.
                binding.arrowIcon.setOnClickListener(HasTappedClickListener(action))
            }
        } else {
            // アイコンを非表示
            binding.arrowIcon.visibility = View.INVISIBLE
        }
    }

    /********************************************************
     * 戻るボタンアイコンの表示/非表示切替
     ********************************************************/

    fun showCancelButton(){
        // sourceIcon is the same view that showNavigationTitle uses as its back button, so these
        // two methods override the visibility it chose.
        binding.sourceIcon.visibility = View.VISIBLE
    }

    fun hideCancelButton(){
        binding.sourceIcon.visibility =  View.INVISIBLE
    }


    /**
     * 選択中のタブ以外を有効にする
     */
    fun selectTab(selectedTab: ConstraintLayout) {
        // Every direct child of tabBarLayout must be a ConstraintLayout, or the cast below throws
        // ClassCastException.
        val tabs = this.binding.tabBarLayout.children
        tabs.forEach {
            val isNotSelected = it != selectedTab
            // The selected tab is disabled and all others are enabled. Only direct children follow
            // their tab's state; deeper descendants keep their own state.
            it.isEnabled = isNotSelected
            val children = (it as ConstraintLayout).children
            children.forEach { child ->
                child.isEnabled = isNotSelected
            }
        }
    }

    fun setPublicTabEnabled(isEnabled: Boolean){
        // The four setters below each set the tab and its direct children to the same state;
        // grandchildren are not changed.
        binding.publicTabLayout.isEnabled = isEnabled
        val children = binding.publicTabLayout.children
        children.forEach { child ->
            child.isEnabled = isEnabled
        }
    }

    fun setPrivateTabEnabled(isEnabled: Boolean){
        binding.privateTabLayout.isEnabled = isEnabled
        val children = binding.privateTabLayout.children
        children.forEach { child ->
            child.isEnabled = isEnabled
        }
    }

    fun setDownloadTabEnabled(isEnabled: Boolean){
        binding.downloadTabLayout.isEnabled = isEnabled
        val children = binding.downloadTabLayout.children
        children.forEach { child ->
            child.isEnabled = isEnabled
        }
    }

    fun setDeleteTabEnabled(isEnabled: Boolean){
        binding.deleteTabLayout.isEnabled = isEnabled
        val children = binding.deleteTabLayout.children
        children.forEach { child ->
            child.isEnabled = isEnabled
        }
    }

    fun showTabBar() {
        binding.tabBarLayout.visibility = View.VISIBLE
    }

    fun getDisplayRotation(): Int {
        var rotation = 0
        // From API 30 (R) the activity's display is used. Older versions go through the deprecated
        // windowManager.defaultDisplay.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display?.also {
                rotation = it.rotation
            }
        } else {
            @Suppress("DEPRECATION")
            windowManager?.also { windowManager ->
                windowManager.defaultDisplay?.also {
                    @Suppress("DEPRECATION")
                    rotation = it.rotation
                }
            }
        }
        // Returns a Surface rotation constant, or 0 when no display is available.
        return rotation
    }

    override fun onProviderInstalled() {
        // Runs the stored action once and clears it, so a repeated install callback does nothing.
        pendingAction?.invoke()
        pendingAction = null
    }

    override fun onProviderInstallFailed(requestCode: Int, intent: Intent?) {
        val googleAPI = GoogleApiAvailability.getInstance()
        // The first argument is the error code supplied by ProviderInstaller. Errors that are not
        // user-resolvable are ignored without a dialog.
        if (googleAPI.isUserResolvableError(requestCode)) {
            googleAPI.showErrorDialogFragment(
                this,
                requestCode,
                1,
                NoOpCancelListener.INSTANCE
            )
        }
    }

    override fun onPause() {
        super.onPause()
        // 現在のスクリーンIDをログに記録
        currentScreen?.let { screen ->
            val bundle = Bundle().apply {
                putString("screen_id", screen.key)
            }
            // onPause and onResume log the same screen_id bundle under different event names, so
            // transitions can be paired per screen.
            Analytics.firebaseAnalytics.logEvent("BackgroundTransition", bundle)
            Timber.d("BackgroundTransition screen_id: ${screen.key}")
        }
    }

    override fun onResume() {
        super.onResume()
        // 現在のスクリーンIDをログに記録
        currentScreen?.let { screen ->
            val bundle = Bundle().apply {
                putString("screen_id", screen.key)
            }
            Analytics.firebaseAnalytics.logEvent("ForegroundTransition", bundle)
            Timber.d("ForegroundTransition screen_id: ${screen.key}")
        }
    }

    override fun onDestroy() {
        // このインスタンスが設定したハンドラのみ解除する
        if (installedOnSuccess != null && ApiModel.onSuccess === installedOnSuccess) {
            // A no-op lambda is assigned rather than null, so ApiModel keeps a callable handler.
            ApiModel.onSuccess = {}
        }
        if (installedOnError != null && ApiModel.onError === installedOnError) {
            ApiModel.onError = {}
        }
        // Cleared unconditionally, so a second onDestroy pass cannot match stale references.
        installedOnSuccess = null
        installedOnError = null
        super.onDestroy()
    }

    /**
     * 権限リクエストの結果を登録済みのコールバックへ渡す
     */

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwarded after super so fragments still receive the result first; nothing happens when
        // no callback is registered.
        permissionResultCallback?.invoke(requestCode, permissions, grantResults)
    }

}
