/*
 * Runnable that stops the held screen recording service's recording by calling stopRecording with
 * false each time it is run.
 */
package app.audio.encode;

import com.dalbetec.hondalogr_ext.service.ScreenRecordService;
import kotlin.jvm.internal.Intrinsics;

public final class RecordToggleTask implements Runnable {
    public final ScreenRecordService owner;

    public RecordToggleTask(ScreenRecordService screenCapturer) {
        this.owner = screenCapturer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenRecordService screenCapturer = this.owner;
        // Throws NullPointerException if the service was null, before any stop is attempted.
        Intrinsics.checkNotNullParameter(screenCapturer, "this$0");
        screenCapturer.stopRecording(false);
    }
}
