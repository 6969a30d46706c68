// Stand-in for Mapbox common's GetLocationCallback (com.mapbox.common.location), not the library.
package com.mapbox.common.location;

public interface GetLocationCallback {
    void run(Location location);
}
