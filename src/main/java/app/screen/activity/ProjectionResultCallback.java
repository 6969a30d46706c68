/*
 * Receives the screen-capture permission result for a ScreenRecordController. It stores the result
 * as the controller's pending request, clears the pending-start flag, and takes the one-shot
 * result callback off the controller. It then invokes that callback with true or false. The -1
 * compared against is Activity.RESULT_OK.
 */
package app.screen.activity;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ProjectionResultCallback implements ActivityResultCallback<ActivityResult> {
    public final ScreenRecordController owner;

    public ProjectionResultCallback(ScreenRecordController screenRecordController) {
        this.owner = screenRecordController;
    }

    @Override
    public final void onActivityResult(ActivityResult obj) {
        ScreenRecordController screenRecordController = this.owner;
        ActivityResult result = obj;
        Intrinsics.checkNotNullParameter(screenRecordController, "this$0");
        screenRecordController.pendingRequest = result;
        screenRecordController.hasPendingStart = false;
        Function1 callback = screenRecordController.resultCallback;
        // The callback is cleared before it runs, so it hears about at most one result. A later
        // result arriving with no new callback is still stored, but no callback is told of it.
        screenRecordController.resultCallback = null;
        // Success needs a result code of -1 and non-null data. Every other result reports false.
        if (result.getResultCode() == -1 && result.getData() != null) {
            Timber.d("MainActivity.projection permission ok");
            if (callback != null) {
                callback.invoke(Boolean.TRUE);
            }
        } else {
            Timber.d("MainActivity.projection permission cancel");
            if (callback != null) {
                callback.invoke(Boolean.FALSE);
            }
        }
    }
}
