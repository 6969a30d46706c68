/*
 * Shows the terms of use or the privacy policy in a WebView, plus an agree button when not opened
 * from settings. The argument key_is_move_from_setting_terms picks which TermsViewModel URL loads
 * and how back behaves: true pops this fragment's nav stack and hides the agree button, while
 * false asks the grandparent SettingFragment to show the settings menu. Title and system back
 * handling are set up only in portrait; the toolbar back button opens the manual in both
 * orientations.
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
import app.ui.binding.TermsBinding
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.TermsNavClickListener
import android.webkit.WebViewClient
import app.map.location.CoroutineUtils
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.TermsViewModel
import jp.co.honda.logr2.R

class SettingTermsFragment: ActivityHostedFragment() {

    val screenId = ScreenId.SETTING_TERMS_OF_USE
    override fun createViewModel(): ScreenId = screenId

    val termsViewModel by viewModels<TermsViewModel>()

    private lateinit var binding: TermsBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): android.view.View? {

        val act = activity as MainActivity

        // Only in portrait does the title get a handler, and it does nothing if the grandparent is
        // not a SettingFragment.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
            act.showNavigationTitle(
                getString(R.string.terms_001_001), true){
                if (isMovedFromSetting()) {
                    findNavController().popBackStack()
                } else {
                    (parentFragment?.parentFragment as? SettingFragment)?.navigateToSettingMenu()
                }
            }
        } else {
            act.showNavigationTitle(
                getString(R.string.terms_001_001), false)
        }

        act.showTabBar()
        act.highlightSettingTab()
        act.showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            findNavController().navigate(
                CoroutineUtils
                    .actionGlobalManual(HelpUrls.getSection5Url())
            )
        }

        binding = TermsBinding.inflate(layoutInflater)

        // Example: with the key set to true, privacyType loads; with no arguments or false,
        // termsType loads.
        if (isMovedFromSetting()) {
            binding.termsWebView.loadUrl(termsViewModel.privacyType)
        }
        else {
            binding.termsWebView.loadUrl(termsViewModel.termsType)
        }
        // With a WebViewClient set, links tapped in the page open inside the WebView instead of
        // being passed to another app.
        binding.termsWebView.webViewClient = WebViewClient()

        Analytics.logScreenComplete(screenId)

        if ( (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) ) {
            // Registered only in portrait and tied to this fragment's view lifecycle. It behaves
            // like the title back: pops the stack when opened from settings, otherwise shows the menu.
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                if (isMovedFromSetting()) {
                    findNavController().popBackStack()
                } else {
                    (parentFragment?.parentFragment as? SettingFragment)?.navigateToSettingMenu()
                }
            }
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (isMovedFromSetting()) {
            // 同意の表示を消すこと
            binding.agreeButton.visibility = View.GONE
        } else {
            // 同意の表示
            val isView = termsViewModel.privacyType.isBlank()
            // The button shows only when privacyType is non-blank; with a blank privacyType it
            // stays hidden, though its listener and label are still set.
            binding.agreeButton.apply {
                visibility = if (isView) View.GONE else View.VISIBLE
                isEnabled = true
                setOnClickListener(TermsNavClickListener(this@SettingTermsFragment))

                val terms = getString(R.string.settingLocationRegist_001_004)
                text = terms
            }
        }
    }

    companion object {
        const val defaultId = 0
    }

    /**
     * getBoolean gives false for a missing key and ?: covers a fragment with no arguments, so only
     * an explicit true counts as opened from settings.
     */
    fun isMovedFromSetting() : Boolean {
        return arguments?.getBoolean("key_is_move_from_setting_terms") ?: false
    }
}
