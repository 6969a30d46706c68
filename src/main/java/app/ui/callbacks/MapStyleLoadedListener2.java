/*
 * Runs when a Mapbox style finishes loading and records the map's current camera state in the
 * fragment. This is the same field the camera-change callback keeps up to date.
 */
package app.ui.callbacks;

import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MapStyleLoadedListener2 implements Style.OnStyleLoaded {
    public final MapboxMap mapboxMap;
    public final MapBoxViewFragment fragment;

    public MapStyleLoadedListener2(MapBoxViewFragment mapBoxViewFragment, MapboxMap mapboxMap) {
        this.fragment = mapBoxViewFragment;
        this.mapboxMap = mapboxMap;
    }

    @Override
    public final void onStyleLoaded(Style it) {
        MapBoxViewFragment fragment = this.fragment;
        MapboxMap mapboxMap = this.mapboxMap;
        int i = MapBoxViewFragment.index;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(mapboxMap, "$mapboxMap");
        Intrinsics.checkNotNullParameter(it, "it");
        // Unlike the camera callback, this one notifies nothing further; the loaded style is only
        // null-checked and never used.
        fragment.cameraState = mapboxMap.getCameraState();

    }
}
