/*
 * Toggles the fragment's map between the Mapbox streets and satellite styles. It flips the stored
 * style URI and the switch button icon. It then asks the map to load the current URI and passes a
 * callback to getStyle.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.binding.MapBinding2;

import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment;

import kotlin.jvm.internal.Intrinsics;

import jp.co.honda.logr2.R;

public final class MapBoxStyleSwitchListener implements View.OnClickListener {
    public final MapBoxViewFragment fragment;

    public MapBoxStyleSwitchListener(MapBoxViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        String styleUri = fragment.styleUri;
        // Toggle between the street and satellite styles
        if (Intrinsics.areEqual(styleUri, "mapbox://styles/mapbox/streets-v12")) {
            fragment.styleUri = "mapbox://styles/mapbox/satellite-v9";
            MapBinding2 binding = fragment.binding;
            // A null binding raises Kotlin's uninitialized-property exception naming binding, so
            // the click fails instead of skipping the icon update.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // ic_map_switch_w goes with the satellite style and ic_map_switch_b with the streets
            // style.
            binding.mapSwitchButton.setImageResource(R.drawable.ic_map_switch_w);
        } else if (Intrinsics.areEqual(styleUri, "mapbox://styles/mapbox/satellite-v9")) {
            fragment.styleUri = "mapbox://styles/mapbox/streets-v12";
            MapBinding2 binding = fragment.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding.mapSwitchButton.setImageResource(R.drawable.ic_map_switch_b);
        }
        // Runs for any URI. If the stored one matches neither style, the URI and icon stay as they
        // were and that same style is loaded again.
        MapBinding2 binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // fragment.styleUri is read after the toggle, so the newly chosen style is loaded.
        binding.mapView.getMapboxMap().loadStyle(fragment.styleUri, new MapStyleLoadedListener(fragment));
        // The binding is read again and checked before getStyle, with the same
        // uninitialized-property exception if it is null.
        MapBinding2 currentBinding = fragment.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        currentBinding.mapView.getMapboxMap().getStyle(new MapStyleReadyListener(fragment));
    }
}
