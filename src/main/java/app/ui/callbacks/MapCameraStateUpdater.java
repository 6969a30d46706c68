/*
 * Mapbox camera-change callback that copies the map's current camera state into the map fragment
 * and then notifies the fragment that the camera moved.
 */
package app.ui.callbacks;

import com.mapbox.maps.CameraChanged;
import com.mapbox.maps.CameraChangedCallback;
import com.mapbox.maps.MapboxMap;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment;

import kotlin.jvm.internal.Intrinsics;

public final class MapCameraStateUpdater implements CameraChangedCallback {
    public final MapBoxViewFragment fragment;
    public final MapboxMap mapboxMap;

    @Override
// Define a CameraChangedCallback to update cameraState
    public final void run(CameraChanged it) {
        MapBoxViewFragment fragment = this.fragment;
        MapboxMap mapboxMap = this.mapboxMap;
        int i = MapBoxViewFragment.index;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(mapboxMap, "$mapboxMap");
        Intrinsics.checkNotNullParameter(it, "it");

        // Update cameraState
        fragment.cameraState = mapboxMap.getCameraState();

        // The state is stored first, so anything onCameraMoved reads from the fragment's
        // cameraState already reflects this change.
        fragment.onCameraMoved();
    }

    public MapCameraStateUpdater(MapBoxViewFragment fragment, MapboxMap mapboxMap) {
        this.fragment = fragment;
        this.mapboxMap = mapboxMap;
    }
}
