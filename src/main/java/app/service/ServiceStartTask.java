package app.service;

import android.content.Intent;

import com.dalbetec.hondalogr_ext.service.ScreenRecordService;

import h.y.c.m_2;

/**
 * Starts recording with the given intent.
 */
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
        m_2.h(screenRecordService, "this$0");
        try {
            screenRecordService.startRecording(intent2);
        } catch (Exception e) {
            o.a.a.a_4.b(e);
        }
    }
}
