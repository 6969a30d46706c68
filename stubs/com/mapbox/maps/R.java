// Stand-in for the Mapbox Maps SDK resource class (com.mapbox.maps.R), not the library: the app
// names two of its own resources through it. In an Android build a library's R fields carry the
// app's values, so these are the app's (drop this file if aapt is given com.mapbox.maps as an
// extra package instead).
package com.mapbox.maps;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int editTextStyle = jp.co.honda.logr2.R.attr.editTextStyle;

        private attr() {
        }
    }

    public static final class id {
        public static final int list_item = jp.co.honda.logr2.R.id.list_item;

        private id() {
        }
    }
}
