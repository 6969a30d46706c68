/*
 * Shows a help page in a WebView. The URL comes from the "url_fqa" argument, or from
 * ManualFragmentArgs when that is blank. The arguments also set the title's flag, decide whether
 * the tab bar is shown, and decide whether a script scrolls the page once it is visible. Leaving
 * always goes through popBackOrNavigate, which is called from the title action and, in portrait,
 * from the system back press. It returns to the settings menu when is_show_back_btn is set and
 * otherwise pops the navigation stack.
 */
package com.dalbetec.hondalogr_ext.fragment

import timber.log.Timber
import android.content.res.Configuration
import android.net.http.SslError
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.SslErrorHandler
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.ui.binding.WebViewBinding
import app.screen.ScreenId
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.ManualFragmentArgs
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R

class ManualFragment : ActivityHostedFragment() {
    private val screenId = ScreenId.SETTING_MANUAL
    private lateinit var binding: WebViewBinding

    override fun createViewModel(): ScreenId =
        screenId

    /**
     * Turns the activity back button back on, since onCreateView turned it off, and then leaves.
     * The settings fragment is looked up two parent levels up; if it is not a SettingFragment,
     * nothing navigates.
     */
    private fun popBackOrNavigate() {
        val activity = activity as? MainActivity
        activity?.showBackButton(true, null)
        // When shown inside the settings screen, return to its menu instead of popping the back stack
        if (arguments?.getBoolean("is_show_back_btn") == true)
            (parentFragment?.parentFragment as? SettingFragment)?.navigateToSettingMenu()
        else {
            findNavController().popBackStack()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        (activity as MainActivity).apply {
            // The flag passed is true in portrait; in landscape it is false only when
            // is_show_back_btn is true.
            showNavigationTitle(
                this@ManualFragment.getString(R.string.settingManual_001_001),
                if (this@ManualFragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) true else arguments?.getBoolean("is_show_back_btn") != true,
            ) { popBackOrNavigate() }

            // The tab bar is hidden when coming from login or going to the local FAQ, and is shown
            // otherwise, including when there are no arguments.
            arguments?.let { args ->
                if (args.getBoolean("is_from_login", false) || args.getBoolean("is_go_to_local_faq", false)) hideTabBar()
                else showTabBar()
            } ?: run {
                showTabBar()
            }


            highlightSettingTab()
            // Passes false for as long as the manual is shown; popBackOrNavigate passes true
            // again.
            showBackButton(false, null)
        }

        val inflateView = layoutInflater.inflate(R.layout.fragment_manual, null, false)
        binding = WebViewBinding.bind(inflateView)
        binding.also {
            it.webView.webViewClient = object : WebViewClient() {
                override fun onReceivedSslError(
                    view: WebView,
                    handler: SslErrorHandler?,
                    error: SslError?
                ) {
                    // Cancelling means a page with a certificate error is not loaded.
                    handler?.cancel()
                }

                override fun onPageCommitVisible(view: WebView?, url: String?) {
                    super.onPageCommitVisible(view, url)
                    // Runs each time a page's content becomes visible, so the element lookup
                    // happens once the document exists.
                    arguments?.let {
                        // Scroll the page to the local FAQ section
                        if (it.getBoolean("is_go_to_local_faq"))
                            binding.webView.evaluateJavascript(
                                """
            (function() { 
                var element = document.evaluate('${"/html/body/main/dl[3]/dd/h4[1]"}', document, null, XPathResult.FIRST_ORDERED_NODE_TYPE, null).singleNodeValue;
                if (element) { +
                  element.scrollIntoView();
                }
            })()
            """.trimIndent(), null
                            )
                    }
                }
            }

            // The fallback to ManualFragmentArgs is taken only when url_fqa is missing or blank.
            // If parsing throws, the error is logged and urlFqa keeps its current value.
            var urlFqa = ""
            arguments?.let {
                urlFqa = it.getString("url_fqa").orEmpty()
                try {
                    if (urlFqa.isBlank()) {
                        val args =
                            ManualFragmentArgs.fromBundle(it)
                        urlFqa = args.url
                    }
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }


            it.webView.loadUrl(urlFqa)

            it.webView.settings.builtInZoomControls = true
            it.webView.settings.displayZoomControls = false
            // evaluateJavascript in onPageCommitVisible relies on JavaScript being enabled.
            it.webView.settings.javaScriptEnabled = true

        }


        // The back-press callback is added only in portrait and is tied to this fragment's
        // view lifecycle.
        if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT)
            requireActivity().onBackPressedDispatcher.addCallback(
                viewLifecycleOwner
            ) { popBackOrNavigate() }

        Analytics.logScreenComplete(screenId)

        return binding.root
    }
}
