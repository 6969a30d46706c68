// Stand-in for Play Core's AppUpdateInfo (in-app update), which no registry serves: what the store
// answered about an update.
package com.google.android.play.core.appupdate;

public final class AppUpdateInfo {
    /** UpdateAvailability values. */
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    public boolean isUpdateTypeAllowed(AppUpdateOptions options) {
        return updateAvailability == UPDATE_AVAILABLE;
    }
}
