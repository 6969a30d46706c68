/*
 * Handles the confirm tap on the USB data transfer confirmation screen. It logs the start of the
 * tutorial screen, stores true under the USB confirmation preference key through the view model's
 * prefs, and then navigates to the tutorial destination with no arguments.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.view.View;

import androidx.navigation.fragment.NavHostFragment;

import com.dalbetec.hondalogr_ext.fragment.USBDataTransferConfirmationFragment;
import com.dalbetec.hondalogr_ext.viewmodel.USBDataTransferConfirmationViewModel;

import app.analytics.Analytics;
import app.screen.ScreenId;
import app.model.PreferenceKey;

import jp.co.honda.logr2.R;

public final class USBDataTransferConfirmClickListener implements View.OnClickListener {
    public final USBDataTransferConfirmationFragment fragment;

    @Override
    public final void onClick(View view) {
        USBDataTransferConfirmationFragment usbDataTransferConfirmationFragment = this.fragment;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usbDataTransferConfirmationFragment, "this$0");
        Analytics.INSTANCE.logScreenStart(ScreenId.TUTORIAL);
        USBDataTransferConfirmationViewModel usbViewModel = usbDataTransferConfirmationFragment.getViewModel();
        // The flag is written before navigation, so it is already stored even if the navigate call
        // throws.
        usbViewModel.getEventHolder().getPrefs().putBoolean(PreferenceKey.USB_DATA_TRANSFER_CONFIRMATION, true);
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(usbDataTransferConfirmationFragment, "$this$findNavController");
        // findNavController throws IllegalStateException when the fragment is not inside a
        // NavHostFragment. A null Bundle sends no arguments.
        NavHostFragment.findNavController(usbDataTransferConfirmationFragment).navigate(R.id.action_USBDataTransferConfirmationFragment_to_tutorial, (Bundle) null);
    }

    public USBDataTransferConfirmClickListener(USBDataTransferConfirmationFragment usbDataTransferConfirmationFragment) {
        this.fragment = usbDataTransferConfirmationFragment;
    }
}
