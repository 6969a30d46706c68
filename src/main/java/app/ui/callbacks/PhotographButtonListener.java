/*
 * Toggles movie recording from one button, using the button's selected state as the recording
 * flag. When the button is selected, the listener stops the CameraRecorder and saves the returned
 * MovieData through the view model. When it is not, the listener prepares the recorder, builds a
 * capture request feeding both the preview surface and the MediaRecorder surface, opens a capture
 * session, and schedules RecordStartTask one second later on the main thread. Both paths flip the
 * selection and update the fragment's recording state and the requested orientation. The button is
 * disabled at the start of each click, and a MoviePhotographEnableRunnable holding the binding is
 * posted one second later.
 */
package app.ui.callbacks;

import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.OutputConfiguration;
import android.hardware.camera2.params.SessionConfiguration;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;

import com.dalbetec.hondalogr_ext.activity.MainActivity;
import com.dalbetec.hondalogr_ext.fragment.MoviePhotographFragment;
import com.dalbetec.hondalogr_ext.viewmodel.MoviePhotographViewModel;

import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import app.analytics.Analytics;
import app.lap.model.MovieData;
import app.screen.UiElementId;
import app.model.ProcessState;
import app.movie.combine.CameraRecorder;
import app.movie.combine.RecordStartTask;
import app.ui.binding.TextureBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import androidx.lifecycle.ViewModelKt;

public final class PhotographButtonListener
implements View.OnClickListener {
    /**
     * A single-thread executor shared by all instances, used for session callbacks only on the API
     * 28 and later path.
     */
    private static final Executor SESSION_EXECUTOR = Executors.newSingleThreadExecutor();

    public final TextureBinding binding;

    public final MoviePhotographFragment fragment;

    public final MainActivity activity;

    public PhotographButtonListener(TextureBinding textureBinding, MoviePhotographFragment moviePhotographFragment, MainActivity mainActivity) {
        this.binding = textureBinding;
        this.fragment = moviePhotographFragment;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        TextureBinding textureBinding = this.binding;
        MoviePhotographFragment moviePhotographFragment = this.fragment;
        MainActivity mainActivity = this.activity;
        int n2 = MoviePhotographFragment.DEFAULT_STATE;
        Intrinsics.checkNotNullParameter(textureBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(moviePhotographFragment, "this$0");
        Intrinsics.checkNotNullParameter(mainActivity, "$activity");
        // Disabled before any work, so a second tap cannot reach onClick until the view is enabled
        // again.
        textureBinding.secondaryImage.setEnabled(false);
        // Selected means a recording is running: the start branch sets it to true and the stop
        // branch sets it back to false.
        if (textureBinding.secondaryImage.isSelected()) {
            Analytics.INSTANCE.logControlUse(UiElementId.PHOTOGRAPHING_END_BUTTON);
            moviePhotographFragment.requireActivity().getWindow().clearFlags(128);
            MoviePhotographViewModel viewModel = moviePhotographFragment.getViewModel();
            Objects.requireNonNull(viewModel);
            // Any exception from stopping or saving is printed and logged with its message, or an
            // empty string when the message is null, and ProcessState.FAILURE01 is posted to the
            // status LiveData. The UI below is reset either way.
            try {
                CameraRecorder recorder = viewModel.getPhotoSource();
                Intrinsics.checkNotNull(recorder);
                MovieData movieData = recorder.stopRecording();
                viewModel.saveMovie(movieData);
            }
            catch (Exception exception) {
                exception.printStackTrace();
                String message = exception.getMessage();
                Analytics.INSTANCE.logError(message == null ? "" : message, "");
                viewModel.getStatusLiveData().setValue(ProcessState.FAILURE01);
            }
            textureBinding.secondaryImage.setSelected(false);
            moviePhotographFragment.setRecordingState(false);
            mainActivity.setRequestedOrientation(11);
        } else {
            Analytics.INSTANCE.logControlUse(UiElementId.PHOTOGRAPHING_START_BUTTON);
            moviePhotographFragment.requireActivity().getWindow().addFlags(128);
            // If no recorder exists, checkNotNull throws outside the try, so the click fails
            // before the selection or orientation changes.
            CameraRecorder recorder = moviePhotographFragment.getViewModel().getPhotoSource();
            Intrinsics.checkNotNull(recorder);
            recorder.getMediaActionSound().play(2);
            try {
                // The output is named after the current time in milliseconds; for example, 12345
                // gives "12345.mp4".
                recorder.setOutFile(System.currentTimeMillis() / 1L + ".mp4");
                recorder.prepareRecorder();
                SurfaceTexture surfaceTexture = recorder.getPreviewView().getSurfaceTexture();
                // When the preview has a texture, its buffer is sized to the view's current width
                // and height; for example, a 1080 by 1920 view gives a 1080x1920 buffer.
                if (surfaceTexture != null) {
                    n2 = recorder.getPreviewView().getWidth();
                    int n3 = recorder.getPreviewView().getHeight();
                    surfaceTexture.setDefaultBufferSize(n2, n3);
                }
                Surface previewSurface = new Surface(surfaceTexture);
                MediaRecorder mediaRecorder = recorder.getMediaRecorder();
                Intrinsics.checkNotNull(mediaRecorder);
                Surface recorderSurface = mediaRecorder.getSurface();
                // The builder is created only when a camera device exists. A null builder is still
                // stored on the recorder and then makes the checkNotNull below throw, which the
                // catch logs.
                CaptureRequest.Builder builder = null;
                CameraDevice cameraDevice = recorder.getCameraDevice();
                if (cameraDevice != null) {
                    builder = cameraDevice.createCaptureRequest(1);
                }
                recorder.setRequestBuilder(builder);
                if (builder != null) {
                    builder.set(CaptureRequest.CONTROL_VIDEO_STABILIZATION_MODE, 1);
                }
                CaptureRequest.Builder requestBuilder = recorder.getRequestBuilder();
                Intrinsics.checkNotNull(requestBuilder);
                // Both surfaces become targets of the same request, so each captured frame goes to
                // the preview and to the MediaRecorder.
                requestBuilder.addTarget(previewSurface);
                requestBuilder = recorder.getRequestBuilder();
                Intrinsics.checkNotNull(requestBuilder);
                requestBuilder.addTarget(recorderSurface);
                // API 28 and later use SessionConfiguration (0 is SESSION_REGULAR) with one shared
                // single-thread executor. Older versions use the handler-based
                // overload.
                if (Build.VERSION.SDK_INT >= 28) {
                    List outputs = kotlin.collections.CollectionsKt.listOf(new OutputConfiguration[]{new OutputConfiguration(previewSurface), new OutputConfiguration(recorderSurface)});
                    SessionConfiguration configuration = new SessionConfiguration(0, outputs, SESSION_EXECUTOR, recorder.getSessionCallback());
                    cameraDevice = recorder.getCameraDevice();
                    if (cameraDevice != null) {
                        cameraDevice.createCaptureSession(configuration);
                    }
                } else {
                    cameraDevice = recorder.getCameraDevice();
                    if (cameraDevice != null) {
                        cameraDevice.createCaptureSession(kotlin.collections.CollectionsKt.listOf(new Surface[]{previewSurface, recorderSurface}), recorder.getSessionCallback(), recorder.getBackgroundHandler());
                    }
                }
            }
            catch (Exception exception) {
                // Setup failures are printed and logged only. No failure state is posted, and
                // execution continues below.
                exception.printStackTrace();
                String message = exception.getMessage();
                Analytics.INSTANCE.logError(message == null ? "" : message, "");
            }
            // This is posted after the try, so RecordStartTask is scheduled and the button becomes
            // selected even when setup threw.
            new Handler(Looper.getMainLooper()).postDelayed(new RecordStartTask(recorder), 1000L);
            textureBinding.secondaryImage.setSelected(true);
            moviePhotographFragment.setRecordingState(true);
            mainActivity.setRequestedOrientation(14);
        }
        // Runs on both branches: one second after the click, MoviePhotographEnableRunnable
        // receives the binding whose button was disabled at the top.
        Handler handler = new Handler(Looper.getMainLooper());
        MoviePhotographEnableRunnable enableRunnable = new MoviePhotographEnableRunnable(textureBinding);
        handler.postDelayed(enableRunnable, 1000L);
    }
}
