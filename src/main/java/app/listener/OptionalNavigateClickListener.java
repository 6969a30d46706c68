/*
 * Same logic as OptionalBackClickListener: a non-null action is run, and otherwise the
 * NavController of the activity's fragment container is asked to navigate up one level.
 */
package app.listener;

import android.view.View;

import androidx.fragment.app.FragmentContainerView;
import androidx.navigation.NavController;

import com.dalbetec.hondalogr_ext.activity.MainActivity;

public final class OptionalNavigateClickListener implements View.OnClickListener {

    /**
     * Nullable; its value alone decides between the two branches.
     */
    public final kotlin.jvm.functions.Function0 action;

    public final MainActivity activity;

    public OptionalNavigateClickListener(final kotlin.jvm.functions.Function0 action, final MainActivity activity) {
        this.action = action;
        this.activity = activity;
    }

    // Runs the given action, or falls back to the fragment container's navigation controller.
    @Override
    public final void onClick(final View v) {
        if (action != null) {
            action.invoke();
        } else {
            FragmentContainerView fragmentContainer = activity.binding.fragmentContainer;
            NavController controller = androidx.navigation.Navigation.findNavController(fragmentContainer);
            // The boolean returned by navigateUp is discarded, so this listener never learns
            // whether navigation happened.
            controller.navigateUp();
        }
    }
}
