/*
 * Adds one marker to a loaded map style and records it on the fragment. When the style is ready,
 * onStyleLoaded builds a GeoJSON source holding a single point feature. The source is added only
 * if none with that id exists. The fragment's bitmap is registered as an image whose id is derived
 * from the layer id. Any layer with the same id is replaced by a new symbol layer. Finally the
 * marker's layer, point, description, size and scale are appended to the fragment's lists and
 * hasMarkers is set.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerKt;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSourceKt;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragmentMarkerCallback;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragmentSourceCallback;

import java.util.ArrayList;

public final class MapMarkerStyleLoadedListener implements Style.OnStyleLoaded {
    public final Point at;
    public final String sourceId;
    public final MapBoxViewFragment fragment;
    public final String description;
    public final int size;
    public final float scale;
    public final String layerId;

    public MapMarkerStyleLoadedListener(Point point, String sourceId, MapBoxViewFragment mapBoxViewFragment, String description, int size, float scale, String layerId) {
        this.at = point;
        this.sourceId = sourceId;
        this.fragment = mapBoxViewFragment;
        this.description = description;
        this.size = size;
        this.scale = scale;
        this.layerId = layerId;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        Point point = this.at;
        String sourceId = this.sourceId;
        MapBoxViewFragment mapBoxViewFragment = this.fragment;
        String description = this.description;
        int size = this.size;
        float scale = this.scale;
        String layerId = this.layerId;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(point, "$at");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sourceId, "$sourceId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapBoxViewFragment, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(description, "$description");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(layerId, "$layerId");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(style, "style");
        ArrayList<Feature> arrayList = new ArrayList<>();
        // The point is rebuilt from its longitude and latitude, so the feature carries only those
        // two coordinates.
        arrayList.add(Feature.fromGeometry(Point.fromLngLat(point.longitude(), point.latitude())));
        GeoJsonSource source = GeoJsonSourceKt.geoJsonSource(sourceId, new MapBoxViewFragmentSourceCallback(arrayList));
        // If a source with this id already exists, the newly built source and its feature are not
        // added. The existing source stays as it was.
        if (SourceUtils.getSource(style, sourceId) == null) {
            SourceUtils.addSource(style, source);
        }
        Bitmap markerBitmap = mapBoxViewFragment.createMarkerBitmap(description, size, scale);
        // Example: layerId "start" gives the image id "custom_makerstart", so each layer id has
        // its own image.
        String imageId = "custom_maker" + layerId;
        style.addImage(imageId, markerBitmap);
        SymbolLayer layer = SymbolLayerKt.symbolLayer(layerId, sourceId, new MapBoxViewFragmentMarkerCallback(imageId));
        // Removing first lets a layerId be reused. The new layer takes the place of any earlier
        // layer with this id.
        style.removeStyleLayer(layerId);
        LayerUtils.addLayer(style, layer);
        mapBoxViewFragment.markerLayers.add(layer);
        mapBoxViewFragment.markerPoints.add(point);
        mapBoxViewFragment.markerDescriptions.add(description);
        mapBoxViewFragment.markerSizes.add(Integer.valueOf(size));
        mapBoxViewFragment.markerScales.add(Float.valueOf(scale));
        mapBoxViewFragment.hasMarkers = true;
    }
}
