/*
 * Handles a tap on the data log storage path setting. It logs the tap, then asks the fragment's
 * lifecycle observer to open a document-tree picker keyed by the fragment's data log key.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LogStoragePathClickListener implements View.OnClickListener {
    public final LogManagementFragment fragment;

    public LogStoragePathClickListener(LogManagementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LogManagementFragment this$0 = this.fragment;
        int i = LogManagementFragment.DEFAULT_CODE;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_STORAGE_PATH_DATA_LOG);
        LogManagementFragment.CustomLifecycleObserver observer = this$0.customLifecycleObserver;
        // The observer must be set before any tap; otherwise an uninitialized-property exception
        // is thrown after the tap has already been logged.
        if (observer == null) {
            Intrinsics.throwUninitializedPropertyAccessException("observer");
            throw null;
        }
        observer.launchDocumentTree(this$0.dataLogKey);
    }
}
