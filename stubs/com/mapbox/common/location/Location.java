// Stand-in for Mapbox common's Location (com.mapbox.common.location), not the library: one fix.
package com.mapbox.common.location;

/**
 * Keeps only position and timestamp, unlike Mapbox's Location, which also carries accuracy,
 * altitude, speed and bearing.
 */
public final class Location {
    private final double latitude;
    private final double longitude;
    private final long timestamp;

    public Location(double latitude, double longitude, long timestamp) {
        this.latitude = latitude;
        this.longitude = longitude;
        this.timestamp = timestamp;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public long getTimestamp() {
        return timestamp;
    }
}
