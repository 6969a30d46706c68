// Stand-in for Mapbox bindgen's RecordUtils (com.mapbox.bindgen), not the library: the text of
// one record field, as used when a record prints itself.
package com.mapbox.bindgen;

public final class RecordUtils {
    private RecordUtils() {
    }

    public static String fieldToString(Object field) {
        return String.valueOf(field);
    }
}
