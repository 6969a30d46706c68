// Stand-in for Play Core's AppUpdateManager (in-app update), which no registry serves. It stands
// for an app store that has no newer version of this app: every check answers that no update is
// available, so no update flow starts.
package com.google.android.play.core.appupdate;

import android.app.Activity;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public class AppUpdateManager {

    AppUpdateManager() {
    }

    public Task<AppUpdateInfo> getAppUpdateInfo() {
        TaskCompletionSource<AppUpdateInfo> source = new TaskCompletionSource<>();
        source.setResult(new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE));
        return source.getTask();
    }

    public Task<Integer> startUpdateFlow(AppUpdateInfo info, Activity activity, AppUpdateOptions options) {
        TaskCompletionSource<Integer> source = new TaskCompletionSource<>();
        source.setException(new IllegalStateException("No update is available"));
        return source.getTask();
    }
}
