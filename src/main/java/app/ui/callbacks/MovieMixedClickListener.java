/*
 * Handles the save start button on the movie mix screen. It logs the press, picks a confirmation
 * message from the checked mode radio button, and shows a dialog whose OK and cancel actions are
 * bound to the fragment. The dialog's text and actions are static fields on NormalDialog, assigned
 * before the new instance is shown.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.dialog.NormalDialog;
import app.screen.UiElementId;
import app.ui.binding.MovieSettingBinding;
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment;
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment.Companion.StartCancelAction;
import com.dalbetec.hondalogr_ext.fragment.MovieMixedFragment.Companion.StartOkAction;

import jp.co.honda.logr2.R;

// 保存面の保存開始ボタン クリック補助クラス
public final class MovieMixedClickListener implements View.OnClickListener {

    public final MovieMixedFragment fragment;

    public MovieMixedClickListener(MovieMixedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        try {
            MovieMixedFragment fragment = this.fragment;
            int DEFAULT_ID = MovieMixedFragment.DEFAULT_ID;

            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.SYNTHETIC_START_BUTTON);

            MovieSettingBinding movieSettingBinding = fragment.binding;
            String msgText;
            // Only two radio ids are accepted, the movie mix mode and screen recording mode
            // buttons, and each one picks its own message. Any other id, including -1 when nothing
            // is checked, throws.
            int checkedRadioButtonId = movieSettingBinding.movieMixGroup.getCheckedRadioButtonId();
            if (checkedRadioButtonId != R.id.movie_mix_mode_radio_button) {
                if (checkedRadioButtonId != R.id.screen_rec_mode_radio_button) {
                    throw new Exception("ラジオグループに存在しないはずのID");
                }
                msgText = fragment.getString(R.string.synthetic_002_008);
            } else {
                msgText = fragment.getString(R.string.synthetic_002_009);
            }
            String title = fragment.getString(R.string.synthetic_002_001);
            String okText = fragment.getString(R.string.commonAccessError_003_003);
            String cancelText = fragment.getString(R.string.dataLog_009_006);
            StartOkAction okAction = new StartOkAction(fragment);
            StartCancelAction cancelAction = new StartCancelAction(fragment);
            // These fields are static and shared by every NormalDialog, so all seven are assigned
            // here just before show to give this dialog this screen's text and actions.
            NormalDialog.title = title;
            NormalDialog.message = msgText;
            NormalDialog.okText = okText;
            NormalDialog.cancelText = cancelText;
            NormalDialog.showCancel = true;
            NormalDialog.onOkClick = okAction;
            NormalDialog.onCancelClick = cancelAction;
            new NormalDialog().show(fragment.getParentFragmentManager(), fragment.getMovieMixedDialogTag());
        } catch (Throwable thrown) {
            // The Exception thrown for an unknown id reaches the caller as it is, not wrapped in a
            // RuntimeException.
            throw sneakyThrow(thrown);
        }
    }

    // 検査例外を宣言せずにそのまま再送出する
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
