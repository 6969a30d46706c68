/*
 * Runs the settings screen, which is a layout with an optional guideline and a nested navigation
 * container. It routes three view-model LiveData streams through observer and handler objects that
 * call back into the public methods here for navigation and dialogs. NormalDialog is configured
 * through shared static fields before each show, so the OK callback has to be assigned again when
 * the fragment manager restores a dialog. The progress dialog is guarded by a tag lookup and a
 * flag. The screen orientation decides which pane openSettingMenu opens.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.navArgs
import app.analytics.Analytics
import app.ui.binding.GuidelineBinding
import app.dialog.NormalDialog
import app.dialog.ProgressDialog
import app.model.SettingItem
import app.screen.ScreenId
import app.ui.callbacks.SettingFragmentAction
import app.ui.callbacks.SettingFragmentArgs
import app.ui.callbacks.SettingFragmentObserver
import app.ui.callbacks.SettingFunctionObserver
import app.ui.callbacks.SettingModeHandler
import app.ui.callbacks.SettingObserver
import app.ui.callbacks.SettingObserver2
import app.ui.callbacks.SettingRefreshCallback
import app.ui.callbacks.SettingResetHandler
import app.ui.callbacks.SettingStateHandler
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import jp.co.honda.logr2.R

class SettingFragment : Fragment() {

    /**
     * DialogFragment.show commits its transaction asynchronously, so a tag lookup can miss a
     * dialog that was just shown. This flag blocks a second progress dialog during that gap.
     */
    private var isDialogShown = false

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    private val expiredDialogTag = "ExpiredDialog"
    private val failureDialogTag = "FailureDialog"
    private val progressDialogTag = "ProgressDialog"

    val viewModel : SettingViewModel by viewModels()
    private val args : SettingFragmentArgs by navArgs()
    private lateinit var binding : GuidelineBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The null check keeps a recreated view from overwriting the pending action. The
        // location-management action and location id are therefore recorded only on the first pass
        // that has initLocationManagement set.
        if (args.initLocationManagement && viewModel.pendingInt == null) {
            viewModel.pendingInt = R.id.action_global_location_management
            viewModel.currentLocationId = args.usedLocationId
        }
        binding = GuidelineBinding.inflate(layoutInflater)

        // Observers are bound to viewLifecycleOwner, so they detach when the view is destroyed and
        // are registered again on each onCreateView.
        viewModel.statusLiveData.observe(viewLifecycleOwner, SettingObserver2(SettingStateHandler(this)))
        viewModel.requestStatus.observe(viewLifecycleOwner, SettingFunctionObserver(SettingModeHandler(this)))
        viewModel.listStatus.observe(viewLifecycleOwner, SettingFragmentObserver(SettingObserver(this)))

        // Dialogs restored by the fragment manager need their OK callback again
        if (parentFragmentManager.findFragmentByTag(failureDialogTag) != null) {
            NormalDialog.onOkClick = SettingFragmentAction(this)
        }
        // This check runs after the failure check, so if both dialogs were restored, the expired
        // dialog's callback is the one that stays assigned.
        if (parentFragmentManager.findFragmentByTag(expiredDialogTag) != null) {
            NormalDialog.onOkClick = SettingRefreshCallback(this)
        }
        return binding.root
    }

    fun resetGuideline() {
        // The guideline is nullable in the binding, so this does nothing when the inflated layout
        // has no guideline.
        binding.guideline?.apply {
            setGuidelinePercent(0f)
        }
    }

    // True if the nested navigation host currently holds a fragment of the given type
    fun <T : Fragment> containsFragment(
        klass : Class<T>,
    ) : Boolean {
        // Destinations live in the NavHostFragment's own child manager, not in this fragment's
        // manager. isAssignableFrom lets subclasses of klass match too.
        val host = childFragmentManager.findFragmentById(R.id.setting_fragment_container) as NavHostFragment
        return host.childFragmentManager.fragments
            .any { fragment ->
                klass.isAssignableFrom(fragment::class.java)
            }
    }

    fun navigateToDataLog() {
        Analytics.logScreenStart(ScreenId.DATA_LOG)
        // This uses the navigation controller that owns this fragment, not the nested one that
        // navigateToId uses.
        NavHostFragment.findNavController(this).navigate(R.id.action_global_data_log_navigation, null)
    }

    fun navigateToId(
        id : Int,
        bundle : Bundle? = null
    ) {
        // View.findNavController walks up from secondContainer to find the controller of the
        // nested host.
        binding.secondContainer.findNavController().navigate(id, bundle)
    }

    fun navigateToLogin() {
        Analytics.logScreenStart(ScreenId.LOGIN)
        NavHostFragment.findNavController(this)
            .navigate(
                R.id.action_global_login,
                bundleOf(
                    "isReLogin" to true
                )
            )
    }

    fun navigateToSettingMenu() {
        Analytics.logScreenStart(ScreenId.SETTING_MENU)
        viewModel.loadingFlag = false
        navigateToId(R.id.action_global_setting_menu)
    }

    fun dismissProgressDialog() {
        (parentFragmentManager.findFragmentByTag(progressDialogTag) as? ProgressDialog)?.let {
            // The flag is cleared only when a ProgressDialog is actually found under the tag.
            isDialogShown = false
            it.dismiss()
        }
    }

    fun openSettingMenu() {
        // In portrait the menu opens unless it is already showing. Otherwise vehicle info opens
        // unless a CommentaryFragment is present, and the guideline moves to 37.5% (0.375).
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            if (!containsFragment(SettingMenuFragment::class.java)) {
                Analytics.logScreenStart(ScreenId.SETTING_MENU)
                navigateToId(R.id.action_global_setting_menu)
            }
        } else if (!containsFragment(CommentaryFragment::class.java)) {
            Analytics.logScreenStart(ScreenId.SETTING_MACHINE_INFO)
            navigateToId(R.id.action_global_vehicle_info_setting)
            setGuidelineCenter()
        }
    }

    fun setGuidelineCenter() {
        binding.guideline?.apply {
            setGuidelinePercent(0.375f)
        }
    }

    fun showAccessErrorDialog() {
        // The tag check stops duplicate dialogs. Every static field is set before show so values
        // from an earlier dialog do not carry over.
        if (parentFragmentManager.findFragmentByTag(failureDialogTag) == null) {
            NormalDialog.title = getString(R.string.commonAccessError_003_001)
            NormalDialog.message = getString(R.string.commonAccessError_003_002)
            NormalDialog.okText = null
            NormalDialog.cancelText = null
            NormalDialog.showCancel = false
            NormalDialog.onOkClick = SettingResetHandler(this)
            NormalDialog.onCancelClick = null
            NormalDialog().show(parentFragmentManager, failureDialogTag)
        }
    }

    fun showExpiredDialog() {
        // The expired dialog sets its own OK text, while the access-error dialog passes null.
        if (parentFragmentManager.findFragmentByTag(expiredDialogTag) == null) {
            NormalDialog.title = getString(R.string.splash_001_001)
            NormalDialog.message = getString(R.string.splash_001_005)
            NormalDialog.okText = getString(R.string.splash_001_004)
            NormalDialog.cancelText = null
            NormalDialog.showCancel = false
            NormalDialog.onOkClick = SettingRefreshCallback(this)
            NormalDialog.onCancelClick = null
            NormalDialog().show(parentFragmentManager, expiredDialogTag)
        }
    }

    fun showProgressDialog(itemType : SettingItem?) {
        // For example, USER_INFO gets the settingUser_003_001 text, and any other item, including
        // null, gets an empty message.
        if (parentFragmentManager.findFragmentByTag(progressDialogTag) == null && !(isDialogShown)) {
            isDialogShown = true
            if (itemType == SettingItem.USER_INFO) {
                ProgressDialog(getString(R.string.settingUser_003_001))
            } else {
                ProgressDialog("")
            }.show(parentFragmentManager, progressDialogTag)
        }
    }
}
