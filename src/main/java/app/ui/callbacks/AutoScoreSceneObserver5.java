/*
 * Observes the selected auto-score scene and shows it in the fragment's dashboard binding. The
 * scene's icon resource goes into the image view, and its category text resource is resolved to a
 * string through the fragment and shown as the title.
 */
package app.ui.callbacks;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.model.scene.AutoScoreScene;
import app.ui.binding.DashboardBinding;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreSceneFragment;

import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreSceneObserver5 implements Observer {
    public final AutoScoreSceneFragment fragment;

    public AutoScoreSceneObserver5(AutoScoreSceneFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object obj) {
        String string;
        AutoScoreSceneFragment this$0 = this.fragment;
        AutoScoreScene autoScoreScene = (AutoScoreScene) obj;
        int defaultPosition = AutoScoreSceneFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A null scene leaves the image and title as they were.
        if (autoScoreScene != null) {
            DashboardBinding dashboardBinding = this$0.binding;
            // Each binding read throws if the fragment's binding is unset, so a scene can only be
            // shown while the binding is set.
            if (dashboardBinding != null) {
                dashboardBinding.image.setImageResource(autoScoreScene.getIconId());
                DashboardBinding dashboardBinding2 = this$0.binding;
                if (dashboardBinding2 != null) {
                    TextView textView = dashboardBinding2.title;
                    // The scene supplies a resource id, not text, so the string is looked up here
                    // before it reaches the title view.
                    string = this$0.getString(autoScoreScene.getCategoryTextId());
                    textView.setText(string);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
