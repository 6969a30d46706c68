/*
 * Click handler for a data log row that either toggles selection or opens the log, depending on
 * the adapter's selection mode. In selection mode it logs a control-use event, inverts the checked
 * flag on the DataLogListData held in the ref, mirrors it on the container and the checkbox image,
 * then runs the checkbox callback. Outside selection mode it sends the log id, the other user id
 * and the location name to the item callback. The row data is read from the ref on each click.
 */
package app.datalog.adapter;

import android.view.View;
import android.widget.ImageView;

import app.analytics.Analytics;
import app.lap.model.DataLogListData;
import app.screen.UiElementId;
import app.ui.binding.ItemDataLogListBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LogCheckToggleListener implements View.OnClickListener {
    public final DataLogListAdapter owner;
    /**
     * Holds the row data, and the data-taking constructor wraps a plain object in a new ref.
     */
    public final Ref.ObjectRef logDate;
    public final ItemDataLogListBinding binding;

    @Override
    public final void onClick(View view) {
        DataLogListAdapter dataLogListAdapter = this.owner;
        Ref.ObjectRef objectRef = this.logDate;
        ItemDataLogListBinding itemDataLogListBinding = this.binding;
        Intrinsics.checkNotNullParameter(dataLogListAdapter, "this$0");
        Intrinsics.checkNotNullParameter(objectRef, "$dataLogDate");
        Intrinsics.checkNotNullParameter(itemDataLogListBinding, "$this_apply");
        // Selection mode is read on every click, so the same listener switches behaviour when the
        // adapter's mode changes, without being re-created.
        if (dataLogListAdapter.getSelectionMode()) {
            Analytics.INSTANCE.logControlUse(UiElementId.DATA_LOG_LOG_TARGET);
            Object t2 = objectRef.element;
            // Example: a checked row (true) becomes false, and that value goes to both the model
            // and the container.
            boolean z2 = !((DataLogListData) t2).isChecked();
            ((DataLogListData) t2).setChecked(z2);
            itemDataLogListBinding.container.setSelected(z2);
            ImageView imageView = itemDataLogListBinding.checkboxImage;
            Intrinsics.checkNotNullExpressionValue(imageView, "checkboxImage");
            // Reads the flag back from the model after setting it, so the image matches the stored
            // state.
            dataLogListAdapter.setCheckboxImage(imageView, ((DataLogListData) objectRef.element).isChecked());
            dataLogListAdapter.getOnCheckboxTapped().invoke();
        } else {
            // No analytics event is logged on this path, because only the selection path logs one.
            Function3<Long, String, String, Unit> function3 = dataLogListAdapter.getOnItemTapped();
            DataLogListData dataLogListData = (DataLogListData) objectRef.element;
            function3.invoke(dataLogListData.getLogID(), dataLogListData.getOtherUserId(), dataLogListData.getLocationName());
        }
    }


    /** Holds the row's data the way the listener reads it. */
    private static Ref.ObjectRef<DataLogListData> ref(DataLogListData data) {
        Ref.ObjectRef<DataLogListData> objectRef = new Ref.ObjectRef<>();
        objectRef.element = data;
        return objectRef;
    }

    /**
     * Builds a fresh ref around the data and delegates to the ref-taking constructor.
     */
    public LogCheckToggleListener(DataLogListAdapter dataLogListAdapter, DataLogListData data, ItemDataLogListBinding itemDataLogListBinding) {
        this(dataLogListAdapter, ref(data), itemDataLogListBinding);
    }

    public LogCheckToggleListener(DataLogListAdapter dataLogListAdapter, Ref.ObjectRef objectRef, ItemDataLogListBinding itemDataLogListBinding) {
        this.owner = dataLogListAdapter;
        this.logDate = objectRef;
        this.binding = itemDataLogListBinding;
    }
}
