/*
 * Radio-group listener for the day and night display modes. It logs which mode button was checked
 * and then tints the overlay view for that mode. A checked id other than the two mode buttons
 * throws before anything is logged or tinted.
 */
package app.ui.callbacks;

import android.widget.RadioGroup;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode;
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment;
import com.dalbetec.hondalogr_ext.view.MovieOverlayView;

import kotlin.jvm.internal.Intrinsics;

import jp.co.honda.logr2.R;

public final class MovieModeCheckedListener implements RadioGroup.OnCheckedChangeListener {
    public final MovieOverlayView overlayView;

    public MovieModeCheckedListener(MovieOverlayView movieOverlayView) {
        this.overlayView = movieOverlayView;
    }

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        UiElementId uiElementId;
        MovieOverlayView movieOverlayView = this.overlayView;
        int defaultId = MovieMixedFragment.DEFAULT_ID;
        Intrinsics.checkNotNullParameter(movieOverlayView, "$sampleOverlayView");
        if (checkedId == R.id.day_mode_radio_button) {
            uiElementId = UiElementId.SYNTHETIC_DAYMODE_RADIO_BUTTON;
        } else if (checkedId == R.id.night_mode_radio_button) {
            uiElementId = UiElementId.SYNTHETIC_NIGHTMODE_RADIO_BUTTON;
        } else {
            // rethrow lets this checked Exception leave onCheckedChanged, which declares no
            // checked exceptions.
            throw rethrow(new Exception("ラジオグループに存在しないはずのID"));
        }
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(uiElementId);
        // The null branch is never taken, because every other id has already thrown above.
        movieOverlayView.applyBackgroundTint(checkedId == R.id.day_mode_radio_button ? MovieLogDisplayMode.DAY_MODE : checkedId == R.id.night_mode_radio_button ? MovieLogDisplayMode.NIGHT_MODE : null);
    }

    // Throws a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked at runtime, so the original Throwable is thrown as it is. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
