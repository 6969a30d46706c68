/*
 * Sets the scene screen's navigation title whenever the observed title text changes. Each new
 * String goes to the main activity as the title, with a SceneCategoryOpener bound to the same
 * fragment. A null value is shown as an empty title.
 */
package app.ui.callbacks;

import androidx.lifecycle.Observer;

import com.dalbetec.hondalogr_ext.activity.MainActivity;
import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneMessageObserver implements Observer {
    public final AutoScoreSceneFragment fragment;

    public AutoScoreSceneMessageObserver(AutoScoreSceneFragment autoScoreSceneFragment) {
        this.fragment = autoScoreSceneFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AutoScoreSceneFragment autoScoreSceneFragment = this.fragment;
        String str = (String) obj;
        AutoScoreSceneFragment autoScoreSceneFragment2 = autoScoreSceneFragment;
        int i = AutoScoreSceneFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(autoScoreSceneFragment2, "this$0");
        // The fragment's mainActivity must be set before any value arrives, or the Kotlin check
        // throws.
        MainActivity mainActivity = autoScoreSceneFragment2.mainActivity;
        if (mainActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mainActivity");
            mainActivity = null;
        }
        // A null value becomes "" so the activity never receives null.
        String message = str;
        if (message == null) {
            message = "";
        }
        String str2 = message;
        mainActivity.showNavigationTitle(str2, true, new SceneCategoryOpener(autoScoreSceneFragment2));
    }
}
