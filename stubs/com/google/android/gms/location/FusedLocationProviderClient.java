// Stand-in for Play services location's FusedLocationProviderClient
// (com.google.android.gms.location), not the library: it hands the requests on to Android's
// LocationManager (GPS first for high accuracy, else network first, each if the device has it),
// so a fix the LocationManager gives reaches the caller's LocationCallback.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Looper;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FusedLocationProviderClient {
    private final LocationManager locationManager;
    private final Map<LocationCallback, LocationListener> listeners = new HashMap<>();

    public FusedLocationProviderClient(Context context) {
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The most recent fix any provider has, or null. */
    @SuppressLint("MissingPermission")
    public Task<Location> getLastLocation() {
        Location best = null;
        for (String provider : locationManager.getAllProviders()) {
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null && (best == null || location.getTime() > best.getTime())) {
                best = location;
            }
        }
        return Tasks.forResult(best);
    }

    /** Delivers fixes on [looper], or on the calling thread's looper when it is null. */
    @SuppressLint("MissingPermission")
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        Looper target = looper != null ? looper : Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        LocationListener listener = location -> callback.onLocationResult(LocationResult.create(Collections.singletonList(location)));
        for (String provider : providersFor(request.getPriority())) {
            locationManager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), listener, target);
        }
        listeners.put(callback, listener);
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        LocationListener listener = listeners.remove(callback);
        if (listener != null) {
            locationManager.removeUpdates(listener);
        }
        return Tasks.forResult(null);
    }

    private List<String> providersFor(int priority) {
        List<String> wanted = new ArrayList<>();
        if (priority == LocationRequest.PRIORITY_HIGH_ACCURACY) {
            wanted.add(LocationManager.GPS_PROVIDER);
            wanted.add(LocationManager.NETWORK_PROVIDER);
        } else if (priority != LocationRequest.PRIORITY_NO_POWER) {
            wanted.add(LocationManager.NETWORK_PROVIDER);
            wanted.add(LocationManager.GPS_PROVIDER);
        } else {
            wanted.add(LocationManager.PASSIVE_PROVIDER);
        }
        wanted.retainAll(locationManager.getAllProviders());
        return wanted;
    }
}
