/*
 * Rebuilds the fragment's map content each time a Mapbox style finishes loading, from state the
 * fragment keeps. The state covers line sources and layers, marker sources, images and symbol
 * layers, and feature collections. Each part runs only when its enabled flag is set and its list
 * is not empty. The line and marker data sit in parallel lists that are read by the same index, so
 * those lists must be at least as long as the list that drives the loop.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerKt;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSourceKt;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment;

import java.util.ArrayList;
import java.util.Iterator;

import e.a.a.a.FormatUtils;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class MapBoxStyleLoadedListener implements Style.OnStyleLoaded {
    public final MapBoxViewFragment fragment;

    public MapBoxStyleLoadedListener(MapBoxViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onStyleLoaded(Style style) {
        MapBoxViewFragment mapBoxViewFragment = this.fragment;
        int i = MapBoxViewFragment.defaultIndex;
        Intrinsics.checkNotNullParameter(mapBoxViewFragment, "this$0");
        Intrinsics.checkNotNullParameter(style, "style");
        // Each line collection at index i is paired with sourceIdList[i], layerIdList[i] and
        // lineColors[i].
        if (mapBoxViewFragment.lineEnabled && mapBoxViewFragment.lineCollections.size() > 0) {
            int index = 0;
            Iterator it = mapBoxViewFragment.lineCollections.iterator();
            while (it.hasNext()) {
                Object obj = it.next();
                int index2 = index + 1;
                // The index is an int counter. If it wraps negative, the Kotlin helper throws
                // instead of reading the wrong entry.
                if (index < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                GeoJsonSource mapSource = GeoJsonSourceKt.geoJsonSource((String) mapBoxViewFragment.sourceIdList.get(index), new GeoJsonSourceUpdater((FeatureCollection) obj));
                // A source is added only if the style has none with that id yet, so loading the
                // same style again does not try to add a duplicate source.
                if (SourceUtils.getSource(style, (String) mapBoxViewFragment.sourceIdList.get(index)) == null) {
                    SourceUtils.addSource(style, mapSource);
                }
                mapBoxViewFragment.addLineLayer(style, (String) mapBoxViewFragment.layerIdList.get(index), (String) mapBoxViewFragment.sourceIdList.get(index), "", (Integer) mapBoxViewFragment.lineColors.get(index));
                index = index2;
            }
        }
        if (mapBoxViewFragment.markerEnabled && mapBoxViewFragment.markerLayers.size() > 0) {
            int index3 = 0;
            // Each entry of markerLayers drives one pass. Its index selects the point,
            // description, color and size from the fragment's parallel marker lists.
            for (SymbolLayer obj2 : mapBoxViewFragment.markerLayers) {
                int index4 = index3 + 1;
                if (index3 < 0) {
                    CollectionsKt.throwIndexOverflow();
                }
                ArrayList arrayList = new ArrayList();
                arrayList.add(Feature.fromGeometry(Point.fromLngLat(((Point) mapBoxViewFragment.markerPoints.get(index3)).longitude(), ((Point) mapBoxViewFragment.markerPoints.get(index3)).latitude())));
                GeoJsonSource mapSource2 = GeoJsonSourceKt.geoJsonSource("marker_source_id" + index3, new FeatureSourceUpdater(arrayList));
                if (SourceUtils.getSource(style, "marker_source_id" + index3) == null) {
                    SourceUtils.addSource(style, mapSource2);
                }
                // The marker image is drawn from the description text, color and size, then
                // registered under "custom_maker" plus the index, such as "custom_maker0" for the
                // first marker.
                Bitmap createMarkerBitmap = mapBoxViewFragment.createMarkerBitmap((String) mapBoxViewFragment.markerDescription.get(index3), ((Number) mapBoxViewFragment.markerColor.get(index3)).intValue(), ((Number) mapBoxViewFragment.markerSize.get(index3)).floatValue());
                String str = "custom_maker" + index3;
                style.addImage(str, createMarkerBitmap);
                SymbolLayer symbolLayer = SymbolLayerKt.symbolLayer(FormatUtils.concatInt("marker_layer_id", index3), FormatUtils.concatInt("marker_source_id", index3), new SymbolLayerConfigurer(str));
                // Any layer with the same id is removed before the new one is added, so a repeated
                // load replaces the marker layer.
                style.removeStyleLayer(symbolLayer.getLayerId());
                LayerUtils.addLayer(style, symbolLayer);
                index3 = index4;
            }
        }
        if (mapBoxViewFragment.featureEnabled) {
            // The comparison collection is drawn first with flag true, and only when featureLists
            // is not empty. The current collection is then always drawn with flag false. Either
            // field must be set when it is read, or the Kotlin check throws.
            if (mapBoxViewFragment.featureLists.size() > 0) {
                FeatureCollection featureCollection = mapBoxViewFragment.currentFeatureCollectionForCompare;
                if (featureCollection == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("currentFeatureCollectionForCompare");
                    featureCollection = null;
                }
                mapBoxViewFragment.drawFeatureCollection(featureCollection, true);
            }
            FeatureCollection featureCollection2 = mapBoxViewFragment.currentFeatureCollection;
            if (featureCollection2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentFeatureCollection");
                featureCollection2 = null;
            }
            mapBoxViewFragment.drawFeatureCollection(featureCollection2, false);
        }
    }
}
