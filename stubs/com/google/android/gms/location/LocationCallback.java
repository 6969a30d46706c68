// Stand-in for Play services location's LocationCallback (com.google.android.gms.location), not the library.
package com.google.android.gms.location;

public abstract class LocationCallback {
    public void onLocationResult(LocationResult locationResult) {
    }
}
