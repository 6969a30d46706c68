package app.audio.encode;

import kotlin.jvm.internal.Intrinsics;

/**
 * Each run calls stopRecording with false. It never starts a recording.
 */
public final class RecordToggleTask implements Runnable {
    public final ScreenCapturer owner;

    public RecordToggleTask(ScreenCapturer screenCapturer) {
        this.owner = screenCapturer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenCapturer screenCapturer = this.owner;
        Intrinsics.checkNotNullParameter(screenCapturer, "this$0");
        screenCapturer.stopRecording(false);
    }
}
