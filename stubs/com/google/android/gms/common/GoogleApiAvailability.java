// Stand-in for Play services' GoogleApiAvailability, which no registry serves. No Play services
// app is on this host to repair, so no error is one the user can resolve and no dialog is shown.
package com.google.android.gms.common;

import android.app.Activity;
import android.content.DialogInterface;

public class GoogleApiAvailability {
    private static final GoogleApiAvailability INSTANCE = new GoogleApiAvailability();

    public static GoogleApiAvailability getInstance() {
        return INSTANCE;
    }

    public boolean isUserResolvableError(int errorCode) {
        return false;
    }

    public boolean showErrorDialogFragment(Activity activity, int errorCode, int requestCode,
                                           DialogInterface.OnCancelListener cancelListener) {
        return false;
    }
}
