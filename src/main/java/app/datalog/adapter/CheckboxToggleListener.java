/*
 * Click handler for a data log row that flips the row's checked flag, mirrors it on the row view
 * and tells the adapter a checkbox changed. On each click it records a control-use event and
 * inverts the flag on the DataLogListData held in the ref. It then marks the row container
 * selected to match, asks the adapter to redraw the checkbox image, and finally runs the adapter's
 * onCheckboxTapped callback.
 */
package app.datalog.adapter;

import android.view.View;
import android.widget.ImageView;

import app.analytics.Analytics;
import app.lap.model.DataLogListData;
import app.screen.UiElementId;
import app.ui.binding.ItemDataLogListBinding;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class CheckboxToggleListener implements View.OnClickListener {
    /**
     * Wraps the row data and is read through element at click time, so whatever the ref holds then
     * is what gets toggled.
     */
    public final Ref.ObjectRef logDate;
    public final ItemDataLogListBinding binding;
    public final DataLogListAdapter owner;

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef objectRef = this.logDate;
        ItemDataLogListBinding itemDataLogListBinding = this.binding;
        DataLogListAdapter dataLogListAdapter = this.owner;
        Intrinsics.checkNotNullParameter(objectRef, "$dataLogDate");
        Intrinsics.checkNotNullParameter(itemDataLogListBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(dataLogListAdapter, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.DATA_LOG_LOG_TARGET);
        DataLogListData dataLogListData = (DataLogListData) objectRef.element;
        // Example: an unchecked row (false) becomes true here, and that one value drives both the
        // model and the container's selected state, so the two agree.
        boolean z2 = !dataLogListData.isChecked();
        dataLogListData.setChecked(z2);
        itemDataLogListBinding.container.setSelected(z2);
        ImageView imageView = itemDataLogListBinding.checkboxImage;
        Intrinsics.checkNotNullExpressionValue(imageView, "checkboxImage");
        // Reads the flag back from the model after setting it, so the image reflects the stored
        // state.
        dataLogListAdapter.setCheckboxImage(imageView, ((DataLogListData) objectRef.element).isChecked());
        // The callback runs last, so it sees the already updated flag.
        dataLogListAdapter.getOnCheckboxTapped().invoke();
    }


    /** Holds the row's data the way the listener reads it. */
    private static Ref.ObjectRef<DataLogListData> ref(DataLogListData data) {
        Ref.ObjectRef<DataLogListData> objectRef = new Ref.ObjectRef<>();
        objectRef.element = data;
        return objectRef;
    }

    /**
     * Wraps a plain data object in a fresh ref and delegates to the ref-taking constructor.
     */
    public CheckboxToggleListener(DataLogListData data, ItemDataLogListBinding itemDataLogListBinding, DataLogListAdapter dataLogListAdapter) {
        this(ref(data), itemDataLogListBinding, dataLogListAdapter);
    }

    public CheckboxToggleListener(Ref.ObjectRef objectRef, ItemDataLogListBinding itemDataLogListBinding, DataLogListAdapter dataLogListAdapter) {
        this.logDate = objectRef;
        this.binding = itemDataLogListBinding;
        this.owner = dataLogListAdapter;
    }
}
