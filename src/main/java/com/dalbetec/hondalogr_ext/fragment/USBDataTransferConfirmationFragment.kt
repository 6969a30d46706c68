/*
 * Builds the confirmation screen for transferring data by USB memory. It sets the host activity's
 * title and hides the tab bar. It shows a back button that opens the manual screen with the help
 * base URL and a local-FAQ flag. It then inflates the layout by hand, looks up four required child
 * views and assembles ButtonBarBinding3 from them. The next button delegates to
 * USBDataTransferConfirmClickListener, and the binding is stored and screen completion is logged
 * before the root is returned.
 */
package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.analytics.Analytics
import app.analytics.HelpUrls
import app.screen.ScreenId
import app.ui.binding.ButtonBarBinding3
import app.ui.callbacks.ActivityHostedFragment
import app.ui.callbacks.USBDataTransferConfirmClickListener
import com.dalbetec.hondalogr_ext.activity.MainActivity
import com.dalbetec.hondalogr_ext.viewmodel.USBDataTransferConfirmationViewModel
import jp.co.honda.logr2.R

//USBメモリによるデータ転送画面
class USBDataTransferConfirmationFragment : ActivityHostedFragment() {
    /**
     * Assigned only in onCreateView, so it cannot be read before the view exists.
     */
    lateinit var binding: ButtonBarBinding3
    override val screen = ScreenId.USB_TRANSFER_DATA_CONFIRMATION
    override fun createViewModel(): ScreenId = screen
    /**
     * Lazily created and scoped to this fragment, and not used in this class.
     */
    val viewModel: USBDataTransferConfirmationViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = (activity as MainActivity).run {

        //ナビゲーションタイトル
        showNavigationTitle(this@USBDataTransferConfirmationFragment.getString(R.string.usb_transfer_data_confirmation_001_001), false)
        hideTabBar()
        // The back action logs the start of the SETTING_MANUAL screen just before navigating there
        // through a global action. The bundle keys have to match the names the manual destination
        // reads.
        showBackButton(true) {
            Analytics.logScreenStart(ScreenId.SETTING_MANUAL)
            val url = HelpUrls.getBaseUrl()
            val args = bundleOf("url_fqa" to url,"is_go_to_local_faq" to true)
            findNavController().navigate(R.id.action_global_to_manual, args)
        }
        //画面イベント
            val view = this@USBDataTransferConfirmationFragment.layoutInflater.inflate(R.layout.fragment_usb_data_transfer_confirmation,null, false)
            // Each lookup ends in ?: throw, so a layout that lacks an id fails here with the
            // resource name instead of failing later on a null view.
            val descriptionTextView = view.findViewById<TextView>(R.id.description_textview)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.description_textview))
            val usbData1 = view.findViewById<ImageView>(R.id.img_usb_data_transfer_1)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_usb_data_transfer_1))
            val usbData2 = view.findViewById<ImageView>(R.id.img_usb_data_transfer_2)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.img_usb_data_transfer_2))
            val nextButton = view.findViewById<Button>(R.id.next_button)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.next_button))

            // Requires the layout root to be a ConstraintLayout, otherwise the cast throws.
            // Because the layout was inflated with a null parent, the root's layout_ attributes
            // are not applied against any parent.
            ButtonBarBinding3(view as ConstraintLayout, descriptionTextView,usbData1,usbData2,nextButton).apply {
            nextButton.setOnClickListener(USBDataTransferConfirmClickListener(this@USBDataTransferConfirmationFragment))
            }.let {
            this@USBDataTransferConfirmationFragment.binding = it
            //画面完了イベントを送信
            Analytics.logScreenComplete(ScreenId.USB_TRANSFER_DATA_CONFIRMATION)
            // This non-local return leaves onCreateView only after the binding is stored and
            // completion is logged.
            return it.root
        }
    }



    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }
}
