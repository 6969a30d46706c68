package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.addCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.dialog.NormalDialog
import app.map.location.CoroutineUtils
import app.screen.ScreenId
import app.ui.binding.EditTextDialogBinding
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.FeedbackSendClickListener
import app.ui.callbacks.FeedbackSentAction
import app.ui.callbacks.FeedbackSubmitAction
import app.ui.callbacks.SettingFeedbackBoxObserver
import app.ui.callbacks.SettingFeedbackFocusListener
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.SettingViewModel
import jp.co.honda.logr2.R

/**
 * Feedback box: the user writes a message and sends it to the feedback function, which mails it
 * on; a dialog tells the user it was sent.
 */
class SettingFeedbackBoxFragment : ActivityHostedFragment() {

    override fun createViewModel(): ScreenId = ScreenId.SETTING_FEEDBACK_BOX

    /** Shared with SettingFragment, whose observers show the progress and error dialogs. */
    @JvmField
    val viewModel = viewModels<SettingViewModel>({ requireParentFragment().requireParentFragment() })

    lateinit var binding: EditTextDialogBinding

    /** The dialog shown once the feedback was sent. */
    var progressDialog: NormalDialog? = null
    val progressDialogTag = "FeedbackSentDialog"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val activity = activity as MainActivity
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            activity.showNavigationTitle(getString(R.string.settingFeedbackBox_001_001), true) {
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
            }
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
            }
        } else {
            activity.showNavigationTitle(getString(R.string.settingFeedbackBox_001_001), false)
        }
        activity.showTabBar()
        activity.highlightSettingTab()
        activity.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            findNavController().navigate(CoroutineUtils.actionGlobalManual(HelpUrls.getSection5Url()))
        }

        binding = EditTextDialogBinding.inflate(layoutInflater)
        binding.input.onFocusChangeListener = SettingFeedbackFocusListener.INSTANCE
        binding.button.setOnClickListener(FeedbackSendClickListener(this, binding))

        progressDialog = NormalDialog.newMessageOnly(
            getString(R.string.settingFeedbackBox_002_001),
            getString(R.string.settingFeedbackBox_002_002),
            false,
            FeedbackSubmitAction(this)
        )
        viewModel.value.requestStatus.observe(
            viewLifecycleOwner,
            SettingFeedbackBoxObserver(FeedbackSentAction(viewModel.value, this))
        )

        Analytics.logScreenComplete(ScreenId.SETTING_FEEDBACK_BOX)
        return binding.root
    }

    /** The sent dialog's OK: the message was delivered, so the box is emptied. */
    fun submit() {
        binding.input.text.clear()
    }

    companion object {
        const val defaultIndex = 0
    }
}
