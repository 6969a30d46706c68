/*
 * Runs the startup splash screen, which either replays a destination already chosen or starts the
 * splash flow. If `MyApplication.startMode` is set, `onCreateView` navigates straight to that
 * destination and returns. Otherwise it observes login and data state, posts a delayed fade
 * animation, queues an app-update check on the activity's `pendingAction`, and starts the security
 * provider install. `navigateToNext` picks the first unmet startup step, stores it in
 * `MyApplication` and restarts `MainActivity`, whose new splash then takes the replay branch.
 * `isStarted` lets `onResume` repeat that navigation once the flow has begun.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.PreferenceKey
import app.model.ServerRegion
import app.screen.ScreenId
import app.ui.binding.IconBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.AppUpdateListener
import app.ui.callbacks.SplashAnimationListener
import app.ui.callbacks.SplashAnimationRunnable
import app.ui.callbacks.SplashCallbackListener
import app.ui.callbacks.SplashFragmentCompleteListener
import app.ui.callbacks.SplashFragmentObserver
import app.ui.callbacks.SplashLoginNavigateAction
import app.ui.callbacks.SplashObserver
import app.ui.callbacks.SplashRetryClickHandler
import app.ui.callbacks.SplashStateObserver
import app.ui.callbacks.SplashStateObserver2
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.app.MyApplication
import com.dalbetec.hondalogr_ext.viewmodel.SplashViewModel
import com.google.android.gms.security.ProviderInstaller
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import jp.co.honda.logr2.R

class SplashFragment : ActivityHostedFragment() {

    override val screen = ScreenId.SPLASH

    val viewModel: SplashViewModel by viewModels()

    lateinit var binding: IconBinding

    /**
     * These tags are how `showProgressAndLoad` and `onCreateView` find dialogs that already exist
     * in the fragment managers.
     */
    val failureDialogTag = "FailureDialog"
    val progressDialogTag = "ProgressDialog"

    var isCompleted = false
    /**
     * Set by `navigateToNext` and read by `onResume`; this is the only state kept private here.
     */
    private var isStarted = false
    var isNavigated = false
    var updateStarted = false

    companion object {
        const val defaultId = 0
        /**
         * Shows a `ProgressDialog` only when none with the tag is present, so repeated calls do
         * not stack dialogs. However, `reLogin` is called on every call.
         */
        fun showProgressAndLoad(fragment: SplashFragment) {
            (fragment.childFragmentManager.findFragmentByTag(fragment.progressDialogTag)
                    as? ProgressDialog) ?: run {
                ProgressDialog().show(fragment.childFragmentManager, fragment.progressDialogTag)
            }
            fragment.viewModel.reLogin()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val activity = (activity as MainActivity).apply {
            hideNavigationBar()
            hideTabBar()
        }
        binding = IconBinding.inflate(layoutInflater)
        val startMode = MyApplication.startMode
        // A non-null `startMode` means `navigateToNext` already chose a destination before
        // `MainActivity` was relaunched, so the splash animation and checks are skipped.
        if (startMode != null) {
            val splashState = MyApplication.splashState ?: SplashViewModel.SplashState.NONE
            when (startMode) {
                R.id.action_splash_to_personal_info_consent,
                R.id.action_splash_to_terms_select_country -> try {
                    val arguments = Bundle()
                    // `isLogin` is false only when the stored state is `NO_LOGIN`. For example, a
                    // null state becomes `NONE`, and `NONE != NO_LOGIN` gives `true`, as does
                    // `FAILURE`.
                    arguments.putBoolean("isLogin", splashState != SplashViewModel.SplashState.NO_LOGIN)
                    findNavController().navigate(startMode, arguments)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
                else -> try {
                    findNavController().navigate(startMode, null)
                } catch (e: IllegalStateException) {
                    e.printStackTrace()
                }
            }
            // This early return means no observers, animation, update check or dialog rewiring
            // happen on the replay pass.
            return binding.root
        }

        // Both observers are bound to the view lifecycle, so they are dropped when this view is
        // destroyed.
        viewModel.loginState.observe(
            viewLifecycleOwner,
            SplashFragmentObserver(SplashStateObserver2(this))
        )
        viewModel.dataState.observe(
            viewLifecycleOwner,
            SplashObserver(SplashStateObserver(this))
        )

        val animation = AnimationUtils.loadAnimation(
            requireContext(),
            R.anim.alpha_splash_log
        )

        animation.setAnimationListener(SplashAnimationListener(this))

        // The animation starts 500 ms later on the main thread.
        Handler(Looper.getMainLooper()).postDelayed(
            SplashAnimationRunnable(this, animation),
            500
        )

        // This block is stored, not run. The update check happens only if and when `MainActivity`
        // invokes `pendingAction`, and each run creates its own manager from the application
        // instance.
        activity.pendingAction = {
            val context = MyApplication.instance

            // The manager is built once and reused afterwards.
            val updateManager = AppUpdateManagerFactory.create(context)

            val task = updateManager.appUpdateInfo
            task.addOnSuccessListener(
                SplashCallbackListener(AppUpdateListener(updateManager, this@SplashFragment))
            )
            task.addOnCompleteListener(SplashFragmentCompleteListener(this@SplashFragment))

        }

        // 非同期タスクを開始し、結果は MainActivity で受け取る
        ProviderInstaller.installIfNeededAsync(activity, activity)

        // If a failure dialog survived recreation, the static `NormalDialog` callbacks are pointed
        // at this instance; otherwise they would still hold whatever was assigned before.
        parentFragmentManager.run {
            if (findFragmentByTag(failureDialogTag) != null) {
                NormalDialog.onOkClick = SplashLoginNavigateAction(this@SplashFragment)
                NormalDialog.onCancelClick = SplashRetryClickHandler(this@SplashFragment)
            }
        }

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Navigation repeats on resume only after `navigateToNext` has run once in this instance.
        if (isStarted) navigateToNext()
    }

    fun navigateToNext() {
        if (isNavigated) return

        // `isStarted` is set before choosing, so every later resume of this instance navigates
        // again unless `isNavigated` is true.
        isStarted = true

        val model = viewModel
        // The first matching branch wins. For example, with the matching agreement version and
        // consent given, a `FAILURE` login state leads to login. The same state with
        // `ServerRegion.NONE` skips login and falls through to the USB confirmation check.
        val navigationId = when {
            model.eventHolder.prefs.getString(PreferenceKey.AGREEMENT_VERSION) != "1.0.21" -> {
                Analytics.logScreenStart(ScreenId.TERMS_SELECT)
                R.id.action_splash_to_terms_select_country
            }
            !model.eventHolder.prefs.getBoolean(PreferenceKey.IS_CONSENT_PERSONAL_INFO) -> {
                Analytics.logScreenStart(ScreenId.PERSONAL_INFO)
                R.id.action_splash_to_personal_info_consent
            }

            (model.loginState.value == SplashViewModel.SplashState.NO_LOGIN
                    || model.loginState.value == SplashViewModel.SplashState.FAILURE)

                    && HelpUrls.currentVariation.area != ServerRegion.NONE -> {
                Analytics.logScreenStart(ScreenId.LOGIN)
                R.id.action_splash_to_login
            }
            !model.eventHolder.prefs.getBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION) -> {
                // This is the only branch that logs no screen start.
                R.id.action_global_USBDataTransferConfirmationFragment
            }
            !model.eventHolder.isTutorialShown() -> {
                Analytics.logScreenStart(ScreenId.TUTORIAL)
                R.id.action_splash_to_tutorial
            }
            else -> {
                Analytics.logScreenStart(ScreenId.AUTO_SCORE)
                R.id.action_global_auto_score_navigation
            }
        }

        // These static fields are what the relaunched `SplashFragment` reads in `onCreateView` to
        // take the replay branch.
        MyApplication.startMode = navigationId
        MyApplication.splashState = viewModel.loginState.value
        MyApplication.splashTheme = R.style.Theme_HondaLogRExt

        Intent(activity, MainActivity::class.java).apply {
            // `FLAG_ACTIVITY_CLEAR_TOP` finishes any activities above an existing `MainActivity`
            // in the task, and `FLAG_ACTIVITY_NEW_TASK` allows the start outside an activity task
            // context.
            flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
            startActivity(this)
        }
    }
}
