/*
 * Shows the bundled license page from the app's assets in a WebView inside the settings screen. In
 * portrait the title gets a back arrow and the system back key is overridden, both returning to
 * the settings menu through the grandparent SettingFragment; in landscape neither is set up. The
 * header button shown by showBackButton opens the manual at the section-5 help URL, and the
 * screen-complete event is logged once the view is built.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.map.location.CoroutineUtils
import app.screen.ScreenId
import app.ui.binding.WebViewBinding
import app.ui.callbacks.ActivityHostedFragment
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R

class LicenseFragment : ActivityHostedFragment() {
    private lateinit var binding: WebViewBinding

    override fun createViewModel(): ScreenId {
        return settingType;
    }

    private val settingType = ScreenId.SETTING_LICENSE

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {


        (activity as MainActivity).apply {
            if (this@LicenseFragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                showNavigationTitle(
                    this@LicenseFragment.getString(R.string.settingLicense_001_001),
                    true
                ) {
                    (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
                }
            } else {
                showNavigationTitle(
                    this@LicenseFragment.getString(R.string.settingLicense_001_001),
                    false
                )
            }
            //タブバーを表示Tabを選択状態にする
            showTabBar()
            highlightSettingTab()
            // マニュアル画面へ遷移するボタンを表示する
            showBackButton(true) {
                Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
                val action = CoroutineUtils.actionGlobalManual(HelpUrls.getSection5Url())
                findNavController().navigate(action)
            }
        }

        //レイアウトの読み込み
        val view: View = layoutInflater.inflate(R.layout.fragment_license, null, false)
        val webView: WebView = view.findViewById<WebView>(R.id.wv_license)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.wv_license))
        binding = WebViewBinding(
            view as FrameLayout,
            webView
        )
        webView.loadUrl("file:///android_asset/licenses.html")

        // Only portrait registers a callback; in landscape the system back key falls through to
        // whatever the activity and navigation already handle.
        if(resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT){
            requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                // ライセンスフラグメントから設定メニューフラグメントに戻る。
                (requireParentFragment().requireParentFragment() as SettingFragment).navigateToSettingMenu()
            }
        }
        //画面表示完了通知
        Analytics.logScreenComplete(ScreenId.SETTING_LICENSE)

        return binding.root
    }
}
