// Stand-in for Play services' ProviderInstaller, which no registry serves. Play services would
// update the security provider; on this host the platform's own provider is the one in use, so the
// install always succeeds and the listener hears so on the main thread.
package com.google.android.gms.security;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public final class ProviderInstaller {

    public interface ProviderInstallListener {
        void onProviderInstalled();

        void onProviderInstallFailed(int errorCode, Intent recoveryIntent);
    }

    private ProviderInstaller() {
    }

    public static void installIfNeededAsync(Context context, ProviderInstallListener listener) {
        if (context == null) throw new NullPointerException("Context must not be null");
        if (listener == null) throw new NullPointerException("Listener must not be null");
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be called on the UI thread");
        }
        new Handler(Looper.getMainLooper()).post(listener::onProviderInstalled);
    }
}
