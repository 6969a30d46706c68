/*
 * Handles a click on a direction button: it sets the captured direction on the segment selector,
 * has the selector refresh its buttons, then invokes the button binding's function with false.
 */
package app.map.livedata;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class DirectionClickListener implements View.OnClickListener {
    public final SegmentSelector segmentSelector;
    public final SegmentSelector.Direction direction;
    public final SegmentSelector.ButtonBinding group;

    public DirectionClickListener(SegmentSelector segmentSelector, SegmentSelector.Direction direction, SegmentSelector.ButtonBinding buttonBinding) {
        this.segmentSelector = segmentSelector;
        this.direction = direction;
        this.group = buttonBinding;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SegmentSelector segmentSelector = this.segmentSelector;
        SegmentSelector.Direction direction = this.direction;
        SegmentSelector.ButtonBinding group = this.group;
        // The null checks run on each click rather than in the constructor, so a null argument
        // surfaces only when the view is clicked.
        Intrinsics.checkNotNullParameter(segmentSelector, "this$0");
        Intrinsics.checkNotNullParameter(direction, "$direction");
        Intrinsics.checkNotNullParameter(group, "$group");
        // These three calls run in this order on every click; the binding's function is called
        // only after the selector holds the new direction and has updated its buttons.
        segmentSelector.setDirection(direction);
        segmentSelector.updateButtons();
        group.getFunction().invoke(Boolean.FALSE);
    }
}
