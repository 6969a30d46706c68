/*
 * Logs an analytics event for the radio button chosen in the movie mix mode group, using one
 * shared stateless instance.
 */
package app.ui.callbacks;

import android.widget.RadioGroup;

import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment;

import app.screen.UiElementId;
import app.analytics.Analytics;

import jp.co.honda.logr2.R;

public final class MixModeCheckListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds no state, so one instance can be registered on any number of groups.
     */
    public static final MixModeCheckListener INSTANCE = new MixModeCheckListener();

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int i2) {
        try {
            UiElementId uiElementId;
            int i3 = MovieMixedFragment.DEFAULT_ID;
            // Maps the checked id to an analytics element. Any other id throws, including -1,
            // which RadioGroup passes when its check is cleared.
            if (i2 == R.id.movie_mix_mode_radio_button) {
                uiElementId = UiElementId.SYNTHETIC_MOVIE_MIX_MODE_RADIO_BUTTON;
            } else if (i2 == R.id.screen_rec_mode_radio_button) {
                uiElementId = UiElementId.SYNTHETIC_SCREEN_RECORD_MODE_RADIO_BUTTON;
            } else {
                throw new Exception("ラジオグループに存在しないはずのID");
            }
            Analytics.INSTANCE.logControlUse(uiElementId);
        } catch (Throwable thrown) {
            // Any failure, from the mapping or from Analytics, leaves here as the original
            // throwable without being wrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The generic cast is erased at run time, so the original throwable itself is thrown. The
        // RuntimeException return type lets callers write throw.
        throw (T) thrown;
    }
}
