package app.service;

import com.dalbetec.hondalogr_ext.service.ScreenRecordService;

import h.y.c.m_2;

import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Stops the recording, then moves the file from outputPath to the configured outputFilePath.
 */
public final class RecordFileMoveTask implements Runnable {
    public final ScreenRecordService service;

    public RecordFileMoveTask(ScreenRecordService screenRecordService) {
        this.service = screenRecordService;
    }

    @Override // java.lang.Runnable
    public final void run() {
        try {
            ScreenRecordService screenRecordService = this.service;
            m_2.h(screenRecordService, "this$0");
            o.a.a.a_4.a("ScreenRecordService startRec video capture complete");
            int flags = ScreenRecordService.NO_FLAGS;
            screenRecordService.stopRecording();
            String sourcePath = screenRecordService.outputPath;
            m_2.e(sourcePath);
            ScreenRecordService.RecordingConfig recordingConfig = screenRecordService.config;
            m_2.e(recordingConfig);
            String targetPath = recordingConfig.outputFilePath;
            m_2.e(targetPath);
            // Without copy options, Files.move throws if the target already exists.
            Files.move(Paths.get(sourcePath, new String[0]), Paths.get(targetPath, new String[0]));
        } catch (Throwable throwable) {
            // Checked exceptions such as the IOException from Files.move are rethrown unchanged,
            // because run cannot declare them.
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
