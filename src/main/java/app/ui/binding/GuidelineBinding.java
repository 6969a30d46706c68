/*
 * Binds the settings layout. inflate creates the root and finds a guideline and two fragment
 * containers by ID, and the constructor keeps them in final fields. Callers read these fields
 * directly, or use getRoot for the root.
 */
package app.ui.binding;

import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

public final class GuidelineBinding {
    public final FragmentContainerView firstContainer;
    public final Guideline guideline;
    public final ConstraintLayout rootView;
    public final FragmentContainerView secondContainer;

    public GuidelineBinding(ConstraintLayout rootView, Guideline guideline, FragmentContainerView firstContainer, FragmentContainerView secondContainer) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** Inflates fragment_setting: the side menu's container first, the settings host second. */
    public static GuidelineBinding inflate(LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the XML root are not applied, and the caller
        // must add getRoot() to a container itself; the cast throws ClassCastException if the root
        // is not a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(jp.co.honda.logr2.R.layout.fragment_setting, null, false);
        // These lookups are not checked, so a missing ID yields a null field rather than an
        // exception.
        return new GuidelineBinding(root, root.findViewById(jp.co.honda.logr2.R.id.guideline),
                root.findViewById(jp.co.honda.logr2.R.id.setting_side_menu_container),
                root.findViewById(jp.co.honda.logr2.R.id.setting_fragment_container));
    }
}
