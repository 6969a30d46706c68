/*
 * Sets up the list inside a CheckListDialog: it sizes the RecyclerView to the root view's width,
 * adds a divider drawn with shape_list_separator, gives it a vertical LinearLayoutManager, and
 * attaches a CheckListAdapter over the static selectedItems and onSelectChanged. A MessageUpdater
 * for the owner is the adapter's last argument.
 */
package app.dialog;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.ViewGroup;

import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.LogListBinding;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import jp.co.honda.logr2.R;

public final class RecyclerSetupRunnable implements Runnable {

    public final LogListBinding binding;

    public final CheckListDialog owner;

    @Override
    public final void run() {
        LogListBinding binding = this.binding;
        CheckListDialog owner = this.owner;
        // Match the list width to the root view
        ViewGroup.LayoutParams layoutParams = binding.itemList.getLayoutParams();
        // getWidth() is 0 until the root has been laid out, so if this ran earlier the list would
        // get zero width.
        layoutParams.width = binding.root.getWidth();
        binding.itemList.setLayoutParams(layoutParams);
        Context context = owner.requireContext();
        // Orientation 1 is vertical, matching the layout manager set below, so dividers fall
        // between rows.
        DividerItemDecoration divider = new DividerItemDecoration(context, 1);
        Resources resources = owner.getResources();
        Drawable drawable = ResourcesCompat.getDrawable(resources, R.drawable.shape_list_separator, null);
        // Throws if the drawable cannot be loaded, rather than adding a divider with no image.
        Intrinsics.checkNotNull(drawable);
        divider.setDrawable(drawable);
        binding.itemList.addItemDecoration(divider);
        RecyclerView recyclerView = binding.itemList;
        recyclerView.setLayoutManager(new LinearLayoutManager(owner.requireContext(), 1, false));
        RecyclerView list = binding.itemList;
        Context adapterContext = owner.requireContext();
        List items = CheckListDialog.selectedItems;
        Function2 onCheckChanged = CheckListDialog.onSelectChanged;
        // Only the MessageUpdater is built per owner; the items and select callback are static, so
        // every adapter made here gets the same list and onSelectChanged.
        CheckListDialog.MessageUpdater callback = new CheckListDialog.MessageUpdater(owner);
        list.setAdapter(new CheckListDialog.CheckListAdapter(adapterContext, items, onCheckChanged, callback));
    }

    public RecyclerSetupRunnable(LogListBinding binding, CheckListDialog owner) {
        this.binding = binding;
        this.owner = owner;
    }

}
