/*
 * Click handler for a row's favorite control that asks the adapter to change the favorite state
 * for the row's other user. It does not modify the row data. It passes the requested new state,
 * the opposite of the current favorite flag, together with the other user id to the
 * onFavoriteTapped callback.
 */
package app.datalog.adapter;

import android.view.View;

import app.lap.model.DataLogListData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class LogDateToggleListener implements View.OnClickListener {
    public final Ref.ObjectRef logDate;
    public final DataLogListAdapter owner;

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef objectRef = this.logDate;
        DataLogListAdapter dataLogListAdapter = this.owner;
        Intrinsics.checkNotNullParameter(objectRef, "$dataLogDate");
        Intrinsics.checkNotNullParameter(dataLogListAdapter, "this$0");
        DataLogListData dataLogListData = (DataLogListData) objectRef.element;
        // Example: a row that is not a favorite sends TRUE and a favorite one sends FALSE, and the
        // row's own flag is not changed here.
        if (!dataLogListData.getFavorite()) {
            dataLogListAdapter.getOnFavoriteTapped().invoke(Boolean.TRUE, dataLogListData.getOtherUserId());
        } else {
            dataLogListAdapter.getOnFavoriteTapped().invoke(Boolean.FALSE, dataLogListData.getOtherUserId());
        }
    }


    /** Holds the row's data the way the listener reads it. */
    private static Ref.ObjectRef<DataLogListData> ref(DataLogListData data) {
        Ref.ObjectRef<DataLogListData> objectRef = new Ref.ObjectRef<>();
        objectRef.element = data;
        return objectRef;
    }

    /**
     * Wraps the data in a new ref and delegates to the ref-taking constructor.
     */
    public LogDateToggleListener(DataLogListData data, DataLogListAdapter dataLogListAdapter) {
        this(ref(data), dataLogListAdapter);
    }

    public LogDateToggleListener(Ref.ObjectRef objectRef, DataLogListAdapter dataLogListAdapter) {
        this.logDate = objectRef;
        this.owner = dataLogListAdapter;
    }
}
