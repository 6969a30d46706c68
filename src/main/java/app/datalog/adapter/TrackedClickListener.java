/*
 * Click handler for a row in the date-grouped log list that writes a debug log line and passes the
 * log id, the other user id and the location name to the adapter's onItemTapped callback.
 */
package app.datalog.adapter;

import android.view.View;

import app.lap.model.DataLogListData;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class TrackedClickListener implements View.OnClickListener {
    public final DataLogDateAdapter owner;
    public final DataLogListData logDate;

    @Override
    public final void onClick(View view) {
        DataLogDateAdapter dataLogDateAdapter = this.owner;
        DataLogListData dataLogListData = this.logDate;
        Intrinsics.checkNotNullParameter(dataLogDateAdapter, "this$0");
        Intrinsics.checkNotNullParameter(dataLogListData, "$dataLogDate");
        // Debug trace through Timber, which has no effect on what the callback receives.
        Timber.d("\u30ed\u30b1\u30fc\u30b7\u30e7\u30f3\u540d");
        dataLogDateAdapter.onItemTapped.invoke(dataLogListData.logId, dataLogListData.otherUserId, dataLogListData.locationName);
    }

    public TrackedClickListener(DataLogDateAdapter dataLogDateAdapter, DataLogListData dataLogListData) {
        this.owner = dataLogDateAdapter;
        this.logDate = dataLogListData;
    }
}
