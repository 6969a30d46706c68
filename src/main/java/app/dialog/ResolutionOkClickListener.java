/*
 * Handles the OK button of MovieResolutionDialog. It dismisses the dialog, logs the button use,
 * maps the checked radio button to a VideoQuality, and passes that value to the callback stored on
 * MovieResolutionDialog.Companion when one is set.
 */
package app.dialog;

import android.app.Dialog;
import android.view.View;

import app.analytics.Analytics;
import app.ui.binding.RadioBinding;
import app.model.VideoQuality;
import app.screen.UiElementId;
import jp.co.honda.logr2.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import androidx.fragment.app.DialogFragment;

public final class ResolutionOkClickListener implements View.OnClickListener {
    public final MovieResolutionDialog fragment;
    public final RadioBinding binding;

    public ResolutionOkClickListener(MovieResolutionDialog photographingFragment, RadioBinding radioBinding) {
        this.fragment = photographingFragment;
        this.binding = radioBinding;
    }

    @Override
    public final void onClick(View view) {
        DialogFragment photographingFragment = this.fragment;
        RadioBinding radioBinding = this.binding;
        Function1<? super VideoQuality, Unit> resolutionCallback = MovieResolutionDialog.Companion.getOnResolutionSelected();
        Intrinsics.checkNotNullParameter(photographingFragment, "this$0");
        Intrinsics.checkNotNullParameter(radioBinding, "$this_apply");
        // getDialog can return null, for example when the fragment has no dialog showing, so
        // dismiss is guarded.
        Dialog dialog = photographingFragment.getDialog();
        if (dialog != null) {
            dialog.dismiss();
        }
        Analytics.INSTANCE.logControlUse(UiElementId.PHOTOGRAPHING_RESOLUTION_SELECT_OK_BUTTON);
        int checkedRadioButtonId = radioBinding.modeGroup.getCheckedRadioButtonId();
        // LOW is the default, so the low button, an unrecognised id, and the -1 returned when
        // nothing is checked all yield LOW. Only the high and middle ids change the value.
        VideoQuality videoQuality = VideoQuality.LOW;
        if (checkedRadioButtonId != R.id.resolution_high_radio_button) {
            if (checkedRadioButtonId == R.id.resolution_middle_radio_button) {
                videoQuality = VideoQuality.MIDDLE;
            }
        } else {
            videoQuality = VideoQuality.HIGH;
        }
        // The callback is read from shared companion state at click time, so whichever callback
        // was set last receives the choice. When it is null, the selection is dropped silently.
        Function1<? super VideoQuality, Unit> callback = MovieResolutionDialog.Companion.getOnResolutionSelected();
        if (callback != null) {
            callback.invoke(videoQuality);
        }
    }
}
