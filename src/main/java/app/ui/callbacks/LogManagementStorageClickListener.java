/*
 * Handles a tap on the auto-score storage-path setting by logging the control, then calling
 * launchDocumentTree on the fragment's custom lifecycle observer with the fragment's autoScoreKey.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.LogManagementFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LogManagementStorageClickListener implements View.OnClickListener {

    public final LogManagementFragment fragment;

    public LogManagementStorageClickListener(LogManagementFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public final void onClick(View it) {
        LogManagementFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Analytics.INSTANCE.logControlUse(UiElementId.SETTING_LOG_MANAGEMENT_STORAGE_PATH_AUTO_SCORE);
        LogManagementFragment.CustomLifecycleObserver observer = fragment.customLifecycleObserver;
        if (observer != null) {
            observer.launchDocumentTree(fragment.autoScoreKey);
        } else {
            // If the observer was never set, this throws UninitializedPropertyAccessException, so
            // the following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException("observer");
            throw null;
        }
    }

}
