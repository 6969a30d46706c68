/*
 * Starts screen recording from a given Intent when run, by passing the Intent to the held
 * service's startRecording. An Exception from the start is logged with Timber and swallowed. The
 * executing thread therefore carries on, and whoever posted the task is not told of the failure.
 */
package app.service;

import android.content.Intent;

import com.dalbetec.hondalogr_ext.service.ScreenRecordService;

import kotlin.jvm.internal.Intrinsics;
import timber.log.Timber;

public final class ServiceStartTask implements Runnable {
    public final Intent intent;

    public final ScreenRecordService service;

    public ServiceStartTask(ScreenRecordService screenRecordService, Intent intent2) {
        this.service = screenRecordService;
        this.intent = intent2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ScreenRecordService screenRecordService = this.service;
        Intent intent2 = this.intent;
        int flags = ScreenRecordService.NO_FLAGS;
        Intrinsics.checkNotNullParameter(screenRecordService, "this$0");
        try {
            screenRecordService.startRecording(intent2);
        } catch (Exception e) {
            Timber.e(e);
        }
    }
}
