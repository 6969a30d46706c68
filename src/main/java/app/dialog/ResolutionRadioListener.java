/*
 * Reacts to a change of the resolution radio selection. It logs which of the three buttons was
 * chosen and shows the description text only while the high button is checked. An id outside those
 * three throws before any logging or visibility change.
 */
package app.dialog;

import android.view.View;
import android.widget.RadioGroup;

import app.analytics.Analytics;
import app.ui.binding.RadioBinding;
import app.model.VideoQuality;
import app.screen.UiElementId;
import jp.co.honda.logr2.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResolutionRadioListener implements RadioGroup.OnCheckedChangeListener {
    public final RadioBinding binding;

    public ResolutionRadioListener(RadioBinding radioBinding) {
        this.binding = radioBinding;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i) {
        RadioBinding radioBinding = this.binding;
        Function1<? super VideoQuality, Unit> resolutionCallback = MovieResolutionDialog.Companion.getOnResolutionSelected();
        Intrinsics.checkNotNullParameter(radioBinding, "$this_apply");
        // High is the starting value, so only the low and middle ids need branches to replace it.
        UiElementId uiElementId = UiElementId.PHOTOGRAPHING_HIGH_RESOLUTION_RADIO_BUTTON;
        if (i != R.id.resolution_high_radio_button) {
            if (i == R.id.resolution_low_radio_button) {
                uiElementId = UiElementId.PHOTOGRAPHING_LOW_RESOLUTION_RADIO_BUTTON;
            } else if (i == R.id.resolution_middle_radio_button) {
                uiElementId = UiElementId.PHOTOGRAPHING_MEDIUM_RESOLUTION_RADIO_BUTTON;
            } else {
                // sneakyThrow lets this checked Exception leave onCheckedChanged, whose signature
                // declares none. The throw in front tells the compiler that this branch ends here.
                throw sneakyThrow(new Exception("\u30e9\u30b8\u30aa\u30b0\u30eb\u30fc\u30d7\u306b\u5b58\u5728\u3057\u306a\u3044\u306f\u305a\u306eID"));
            }
        }
        Analytics.INSTANCE.logControlUse(uiElementId);
        // INVISIBLE keeps the text's layout space, so the dialog keeps its size when the selection
        // moves away from high.
        radioBinding.descriptionText.setVisibility(i == R.id.resolution_high_radio_button ? View.VISIBLE : View.INVISIBLE);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so nothing is checked and the original Throwable
        // propagates unchanged. The method never returns normally.
        throw (T) thrown;
    }
}
