/*
 * Click handler for a lap row whose behaviour depends on the adapter's edit mode. In edit mode it
 * flips the lap's checked flag, matches the container's selected state and the checkbox image to
 * it, then runs the checkbox callback. Otherwise it opens the lap by passing its start stamp to
 * the item callback.
 */
package app.datalog.adapter;

import android.view.View;
import android.widget.ImageView;

import app.ui.binding.RelativeInfoBinding2;

import kotlin.jvm.internal.Intrinsics;


public final class LapCheckListener implements View.OnClickListener {
    public final LapListAdapter owner;
    public final LapData data;
    public final RelativeInfoBinding2 binding;

    @Override
    public final void onClick(View view) {
        LapListAdapter lapListAdapter = this.owner;
        LapData lapData = this.data;
        RelativeInfoBinding2 relativeInfoBinding2 = this.binding;
        Intrinsics.checkNotNullParameter(lapListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(lapData, "$data");
        Intrinsics.checkNotNullParameter(relativeInfoBinding2, "$this_apply");
        // Edit mode returns early, so a single click never both toggles and opens.
        if (lapListAdapter.isEditMode()) {
            boolean z2 = !lapData.isChecked;
            lapData.isChecked = z2;
            relativeInfoBinding2.container.setSelected(z2);
            ImageView imageView = relativeInfoBinding2.checkboxLapItem;
            Intrinsics.checkNotNullExpressionValue(imageView, "checkboxLapItem");
            // The image is set directly here from one of two drawables rather than through an
            // adapter helper.
            imageView.setImageResource(lapData.isChecked ? 2131230882 : 2131230880);
            lapListAdapter.getOnTappedCheckbox().invoke();
            return;
        }
        Number number = lapData.getLap().getStartStamp();
        // A lap with no start stamp does nothing outside edit mode, and the Number is widened to a
        // Long before it is passed on.
        if (number != null) {
            lapListAdapter.getOnTappedItem().invoke(Long.valueOf(number.longValue()));
        }
    }

    public LapCheckListener(LapListAdapter lapListAdapter, LapData lapData, RelativeInfoBinding2 relativeInfoBinding2) {
        this.owner = lapListAdapter;
        this.data = lapData;
        this.binding = relativeInfoBinding2;
    }
}
