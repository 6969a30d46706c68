// Stand-in for Mapbox common's Cancelable (com.mapbox.common), not the library: what a
// subscription returns so the caller can end it.
package com.mapbox.common;

public interface Cancelable {
    void cancel();
}
