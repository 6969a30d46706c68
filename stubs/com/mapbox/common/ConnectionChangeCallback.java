// Stand-in for Mapbox common's ConnectionChangeCallback (com.mapbox.common), not the library.
package com.mapbox.common;

public interface ConnectionChangeCallback {
    void notifyConnectionChanged();
}
