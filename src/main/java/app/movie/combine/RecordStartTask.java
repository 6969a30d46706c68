/*
 * Begins camera recording when run: it flags the recorder as recording, stamps the recording
 * info's start date with the current time in milliseconds, then starts the MediaRecorder if one
 * exists.
 */
package app.movie.combine;

import android.media.MediaRecorder;

import kotlin.jvm.internal.Intrinsics;

public final class RecordStartTask implements Runnable {
    public final CameraRecorder recorder;

    public RecordStartTask(CameraRecorder cameraRecorder) {
        this.recorder = cameraRecorder;
    }

    @Override // java.lang.Runnable
    public final void run() {
        CameraRecorder cameraRecorder = this.recorder;
        Intrinsics.checkNotNullParameter(cameraRecorder, "this$0");
        cameraRecorder.setRecording(true);
        cameraRecorder.getRecordingInfo().setStartDate(System.currentTimeMillis() / ((long) 1));
        // With no MediaRecorder, the recorder is still flagged as recording and given a start
        // date, but nothing is started.
        MediaRecorder mediaRecorder = cameraRecorder.getMediaRecorder();
        if (mediaRecorder != null) {
            mediaRecorder.start();
        }
    }
}
