/*
 * Shows the screen that explains how to import settings, with behaviour that depends on
 * orientation. In portrait the title carries a back action and hardware back is redirected to
 * navigateUp. In landscape a different title is shown with no back action. The tab bar is shown
 * with the setting tab highlighted. Four required views are looked up in a manually inflated
 * layout, wrapped in ScrollBinding and stored, then screen completion is logged. The result comes
 * back through also and .root rather than a non-local return.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.screen.ScreenId
import app.ui.binding.ScrollBinding
import app.ui.callbacks.ActivityHostedFragment
import com.dalbetec.hondalogr_ext.activity.MainActivity
import jp.co.honda.logr2.R

/**
 * 設定インポートの説明画面を表示するフラグメントクラス
 */
class UploadManualFragment : ActivityHostedFragment() {
    /**
     * Assigned inside the run block, so it is already set when the also block and .root run.
     */
    lateinit var binding: ScrollBinding

    override val screen = ScreenId.SETTING_MANUAL
    /**
     * Returns the screen id SETTING_MANUAL, and this fragment declares no view model property.
     */
    override fun createViewModel(): ScreenId = screen

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View =
        (activity as MainActivity).run {
            // Orientation is read once, when the view is created, so the title chosen here
            // reflects the configuration at that moment.
            if (this@UploadManualFragment.resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 縦画面の場合は戻るボタンを表示する
                showNavigationTitle(this@UploadManualFragment.getString(R.string.uploadManual_001_001), backButton = true) { findNavController().navigateUp() }
            } else {
                // In landscape the settingManual string is shown and no back action is attached to
                // the title.
                showNavigationTitle(this@UploadManualFragment.getString(R.string.settingManual_001_001), false)
            }

            showTabBar()
            highlightSettingTab()
            // The separate back button is hidden, so in portrait the only on-screen back path is
            // the title's action.
            showBackButton(false, null)

            // Inflated with a null parent, so the root's layout_ attributes have no parent to
            // apply to.
            val view = this@UploadManualFragment.layoutInflater.inflate(R.layout.fragment_upload_manual, null, false)
            val manualImage3 = view.findViewById<ImageView>(R.id.img_upload_manual_003)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_upload_manual_003))
            val manualImage4 = view.findViewById<ImageView>(R.id.img_upload_manual_004)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_upload_manual_004))
            val manualText2 = view.findViewById<TextView>(R.id.tv_uploadManual_005_002)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_uploadManual_005_002))
            val manualText3 = view.findViewById<TextView>(R.id.tv_uploadManual_005_003)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tv_uploadManual_005_003))

            // Requires a ScrollView root, and each of the four lookups above throws with the
            // resource name if that id is absent.
            ScrollBinding(view as ScrollView, manualImage3, manualImage4, manualText2, manualText3).apply {
                this@UploadManualFragment.binding = this
            }
        }.also {
            // Hardware back is routed to navigateUp only in portrait, matching the back action
            // shown in the title. The callback is tied to this fragment's view lifecycle, so it
            // is removed when the view is destroyed.
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // viewLifecycleOwner is already available during onCreateView. The most recently
                // added enabled callback handles back first, so this one takes precedence over
                // callbacks registered earlier.
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) {
                    findNavController().navigateUp()
                }
            }

            // Logs the same id this fragment reports as its screen.
            Analytics.logScreenComplete(ScreenId.SETTING_MANUAL)
        }.root

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}
