package app.screen.activity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

/**
 * Stores the projection result, clears the pending start, and reports success or failure once.
 */
public final class ProjectionResultCallback implements b.b.n.b_2 {
    public final ScreenRecordController owner;

    public ProjectionResultCallback(ScreenRecordController screenRecordController) {
        this.owner = screenRecordController;
    }

    @Override
    public final void a(Object obj) {
        ScreenRecordController screenRecordController = this.owner;
        b.b.n.a result = (b.b.n.a) obj;
        Intrinsics.checkNotNullParameter(screenRecordController, "this$0");
        screenRecordController.pendingRequest = result;
        screenRecordController.hasPendingStart = false;
        // The callback is taken and cleared before it is invoked, so it fires at most once per
        // result.
        l_2 callback = screenRecordController.resultCallback;
        screenRecordController.resultCallback = null;
        // Success needs o equal to -1 and a non-null p. Every other result reports false.
        if (result.o == -1 && result.p != null) {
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
