/*
 * Finishes the tutorial: it records the tutorial as seen in preferences, logs the start of the
 * auto score screen, and navigates to the auto score graph.
 */
package app.ui.callbacks;

import android.view.View;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import app.analytics.Analytics;
import app.model.PreferenceKey;
import app.screen.ScreenId;

import com.dalbetec.hondalogr_ext.fragment.TutorialFragment;
import com.dalbetec.hondalogr_ext.viewmodel.TutorialViewModel;

import jp.co.honda.logr2.R;

import kotlin.jvm.internal.Intrinsics;

public final class TutorialAutoScoreClickListener implements View.OnClickListener {
    public final TutorialFragment fragment;

    public TutorialAutoScoreClickListener(TutorialFragment tutorialFragment) {
        this.fragment = tutorialFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TutorialFragment tutorialFragment = this.fragment;
        int i = TutorialFragment.DEFAULT_PAGE_INDEX;
        Intrinsics.checkNotNullParameter(tutorialFragment, "this$0");
        // Remember that the tutorial has been seen.
        tutorialFragment.getViewModel().getEventHolder().getPrefs().putBoolean(PreferenceKey.IS_TUTORIAL, true);
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logScreenStart(ScreenId.AUTO_SCORE);
        // findNavController throws if the fragment is not inside a navigation host.
        NavController navController = NavHostFragment.findNavController(tutorialFragment);
        Intrinsics.checkNotNullExpressionValue(navController, "NavHostFragment.findNavController(this)");
        // No arguments are passed to the auto score graph.
        navController.navigate(R.id.action_global_auto_score_navigation, null);
    }
}
