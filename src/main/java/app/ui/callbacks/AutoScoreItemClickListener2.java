/*
 * Handles a tap on an auto-score list row by logging the control use, flipping the captured item's
 * selected flag, and repainting the row's target icon and background. It then asks the fragment to
 * refresh its selection state. The view holder supplies the icon, both colours and its selected
 * item, and the repaint follows whatever getSelectedItem returns after the toggle.
 */
package app.ui.callbacks;

import android.view.View;
import android.widget.ImageView;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.AutoScoreFragment;
import com.dalbetec.hondalogr_ext.viewmodel.AutoScoreViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class AutoScoreItemClickListener2 implements View.OnClickListener {

    public final AutoScoreViewModel.SelectableItem item;
    public final AutoScoreViewHolder owner;
    public final AutoScoreFragment fragment;

    public AutoScoreItemClickListener2(AutoScoreViewModel.SelectableItem item, AutoScoreViewHolder owner, AutoScoreFragment fragment) {
        this.item = item;
        this.owner = owner;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View it) {
        AutoScoreViewModel.SelectableItem item = this.item;
        AutoScoreViewHolder owner = this.owner;
        AutoScoreFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(item, "$item");
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(fragment, "this$1");
        Analytics.INSTANCE.logControlUse(UiElementId.AUTO_SCORE_LOG_TARGET);
        // XOR with true negates the flag, so true becomes false and false becomes true.
        item.setSelected(item.getSelected() ^ true);
        ImageView imageView = owner.getTargetIcon();
        AutoScoreViewModel.SelectableItem selectableItem = owner.getSelectedItem();
        // Throws if the holder has no selected item, and by then the item's toggle has already
        // been applied.
        Intrinsics.checkNotNull(selectableItem);
        imageView.setImageResource(selectableItem.getSelected() ? 2131230882 : 2131230880);
        View view2 = owner.itemView;
        AutoScoreViewModel.SelectableItem selectableItem2 = owner.getSelectedItem();
        Intrinsics.checkNotNull(selectableItem2);
        view2.setBackgroundColor(selectableItem2.getSelected() ? owner.getSelectedColor() : owner.getUnselectedColor());
        fragment.updateSelectionState();
    }
}
