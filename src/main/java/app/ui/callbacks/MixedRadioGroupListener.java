/*
 * Logs which radio button was picked in the local/server radio group, mapping each of the two
 * button ids to its own analytics element id. The single shared INSTANCE holds no state, so it can
 * serve any group it is attached to.
 */
package app.ui.callbacks;

import android.widget.RadioGroup;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment;

import jp.co.honda.logr2.R;

public final class MixedRadioGroupListener implements RadioGroup.OnCheckedChangeListener {
    public static final MixedRadioGroupListener INSTANCE = new MixedRadioGroupListener();

    @Override
    public final void onCheckedChanged(RadioGroup radioGroup, int i2) {
        try {
            UiElementId uiElementId;
            int i3 = MovieMixedFragment.DEFAULT_ID;
            if (i2 == R.id.local_radio_button) {
                uiElementId = UiElementId.SYNTHETIC_LOCAL_RADIO_BUTTON;
            } else if (i2 == R.id.server_radio_button) {
                uiElementId = UiElementId.SYNTHETIC_SERVER_RADIO_BUTTON;
            } else {
                // Any other id throws instead of logging, including -1, which RadioGroup reports
                // when its check is cleared.
                throw new Exception("ラジオグループに存在しないはずのID");
            }
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(uiElementId);
        } catch (Throwable throwable) {
            // The Throwable leaves onCheckedChanged as it is, unwrapped, even though the method
            // declares no checked exceptions.
            throw rethrow(throwable);
        }
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
