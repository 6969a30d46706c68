package app.ui.binding;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;

public final class GuidelineBinding {
    public final FragmentContainerView firstContainer;
    public final Guideline guideline;
    public final ConstraintLayout rootView;
    public final FragmentContainerView secondContainer;

    /**
     * firstContainer and secondContainer share a type, so their argument order alone decides which
     * field gets which container.
     */
    public GuidelineBinding(ConstraintLayout rootView, Guideline guideline, FragmentContainerView firstContainer, FragmentContainerView secondContainer) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.firstContainer = firstContainer;
        this.secondContainer = secondContainer;
    }
}
