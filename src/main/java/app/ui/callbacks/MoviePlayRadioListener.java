/*
 * Logs analytics for the movie-play target radio group. A check on the local or server button
 * records the matching UI element ID; any other ID raises an exception that leaves the listener
 * unwrapped.
 */
package app.ui.callbacks;

import android.widget.RadioGroup;

import com.dalbetec.hondalogr_ext.fragment.MoviePlaySettingFragment;

import app.analytics.Analytics;
import app.screen.UiElementId;
import jp.co.honda.logr2.R;

/**
 * 映像再生設定　再生対象変更ラジオボタン用 OnCheckedChangeListener.
 */
public final class MoviePlayRadioListener implements RadioGroup.OnCheckedChangeListener {
    /**
     * Holds no state, so one shared instance can serve every group it is attached to.
     */
    public static final MoviePlayRadioListener INSTANCE = new MoviePlayRadioListener();

    @Override
    public final void onCheckedChanged(RadioGroup group, int checkedId) {
        try {
            // フラグメントの静的フィールドを参照（値は未使用）
            int placeholder = MoviePlaySettingFragment.INITIAL_INDEX;
            UiElementId uiElement;
            // Only the two known button IDs are accepted. A cleared group reports -1, for example,
            // and reaches the throw.
            if (checkedId != R.id.local_radio_button) {
                if (checkedId != R.id.server_radio_button) {
                    throw new Exception("ラジオグループに存在しないはずのID");
                }
                uiElement = UiElementId.MOVIE_PLAY_SETUP_SERVER_RADIO_BUTTON;
            } else {
                uiElement = UiElementId.MOVIE_PLAY_SETUP_LOCAL_RADIO_BUTTON;
            }

            Analytics.INSTANCE.logControlUse(uiElement);
        } catch (Throwable thrown) {
            // Both the unknown-ID exception and any failure from Analytics propagate to the caller
            // unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // 検査例外を宣言せずにそのまま再送出する
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
