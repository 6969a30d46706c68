// Stand-in for Play Core's AppUpdateManagerFactory (in-app update), which no registry serves.
package com.google.android.play.core.appupdate;

import android.content.Context;

public final class AppUpdateManagerFactory {
    private static AppUpdateManager manager;

    private AppUpdateManagerFactory() {
    }

    public static synchronized AppUpdateManager create(Context context) {
        if (manager == null) manager = new AppUpdateManager();
        return manager;
    }
}
