// Stand-in for Play services maps' LatLngBounds (com.google.android.gms.maps.model), not the
// library: a south-west and a north-east corner. A box may cross the 180th meridian (then west is
// east of east); the builder grows the box to each point on whichever side adds less longitude.
package com.google.android.gms.maps.model;

public final class LatLngBounds {
    public final LatLng southwest;
    public final LatLng northeast;

    public LatLngBounds(LatLng southwest, LatLng northeast) {
        if (northeast.latitude < southwest.latitude) {
            throw new IllegalArgumentException("southern latitude exceeds northern latitude ("
                    + southwest.latitude + " > " + northeast.latitude + ")");
        }
        this.southwest = southwest;
        this.northeast = northeast;
    }

    public LatLng getCenter() {
        double lat = (southwest.latitude + northeast.latitude) / 2.0;
        double east = northeast.longitude;
        double west = southwest.longitude;
        double lng = west <= east ? (east + west) / 2.0 : (east + 360.0 + west) / 2.0;
        return new LatLng(lat, lng);
    }

    static boolean containsLongitude(double west, double east, double lng) {
        return west <= east ? west <= lng && lng <= east : west <= lng || lng <= east;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LatLngBounds && southwest.equals(((LatLngBounds) other).southwest)
                && northeast.equals(((LatLngBounds) other).northeast);
    }

    @Override
    public int hashCode() {
        return 31 * southwest.hashCode() + northeast.hashCode();
    }

    @Override
    public String toString() {
        return "LatLngBounds{southwest=" + southwest + ", northeast=" + northeast + "}";
    }

    public static final class Builder {
        private double south = Double.POSITIVE_INFINITY;
        private double north = Double.NEGATIVE_INFINITY;
        private double west = Double.NaN;
        private double east = Double.NaN;

        public Builder include(LatLng point) {
            south = Math.min(south, point.latitude);
            north = Math.max(north, point.latitude);
            double lng = point.longitude;
            if (Double.isNaN(west)) {
                west = lng;
                east = lng;
            } else if (!containsLongitude(west, east, lng)) {
                // grow westwards or eastwards, whichever adds less
                double westward = ((west - lng) % 360.0 + 360.0) % 360.0;
                double eastward = ((lng - east) % 360.0 + 360.0) % 360.0;
                if (westward < eastward) {
                    west = lng;
                } else {
                    east = lng;
                }
            }
            return this;
        }

        public LatLngBounds build() {
            if (Double.isNaN(west)) {
                throw new IllegalStateException("no included points");
            }
            return new LatLngBounds(new LatLng(south, west), new LatLng(north, east));
        }
    }
}
