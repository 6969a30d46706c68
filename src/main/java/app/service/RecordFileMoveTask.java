/*
 * Finishes a screen recording when run. It logs completion, stops the service's recording, then
 * moves the file at the service's output path to the output file path in its recording config. A
 * null source path, config or target path throws before the move. Any throwable, including the
 * checked IOException that Files.move can raise, is rethrown unchanged through sneakyThrow.
 */
package app.service;

import com.dalbetec.hondalogr_ext.service.ScreenRecordService;

import kotlin.jvm.internal.Intrinsics;

import java.nio.file.Files;
import java.nio.file.Paths;
import timber.log.Timber;

public final class RecordFileMoveTask implements Runnable {
    public final ScreenRecordService service;

    public RecordFileMoveTask(ScreenRecordService screenRecordService) {
        this.service = screenRecordService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ScreenRecordService screenRecordService = this.service;
            Intrinsics.checkNotNullParameter(screenRecordService, "this$0");
            Timber.d("ScreenRecordService startRec video capture complete");
            int flags = ScreenRecordService.NO_FLAGS;
            screenRecordService.stopRecording();
            String sourcePath = screenRecordService.outputPath;
            Intrinsics.checkNotNull(sourcePath);
            ScreenRecordService.RecordingConfig recordingConfig = screenRecordService.config;
            Intrinsics.checkNotNull(recordingConfig);
            String targetPath = recordingConfig.outputFilePath;
            Intrinsics.checkNotNull(targetPath);
            // Files.move with no options throws FileAlreadyExistsException if the target file
            // already exists.
            Files.move(Paths.get(sourcePath, new String[0]), Paths.get(targetPath, new String[0]));
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast erases to Throwable, so the original exception is thrown as it is. The
        // RuntimeException return type only lets callers write throw in front of the call.
        throw (T) thrown;
    }
}
