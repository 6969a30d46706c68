/*
 * Draws one route once a map style has loaded. The constructor captures the route's coordinates,
 * source id, layer id and layer index. onStyleLoaded builds a single LineString feature from the
 * coordinates and adds a GeoJSON source under sourceId only if the style has none yet. It then
 * asks the fragment to add the route layer, records the feature collection, ids and index in the
 * fragment's lists, and finally sets routeLoaded.
 */
package app.ui.callbacks;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.LineString;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSourceKt;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment;
import com.dalbetec.hondalogr_ext.fragment.RouteFeatureSource;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class RouteStyleLoadedListener implements Style.OnStyleLoaded {

    /**
     * Route points in drawing order, turned into one LineString when the style loads.
     */
    public final ArrayList routeCoordinates;

    public final String sourceId;

    public final MapBoxViewFragment mapBoxViewFragment;
    public final String layerId;
    public final int layerIndex;

    @Override
    public final void onStyleLoaded(Style style) {
        ArrayList routeCoordinates = this.routeCoordinates;
        String sourceId = this.sourceId;
        MapBoxViewFragment mapBoxViewFragment = this.mapBoxViewFragment;
        String layerId = this.layerId;
        int layerIndex = this.layerIndex;
        int defaultIndex = MapBoxViewFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(routeCoordinates, "$routeCoordinates");
        Intrinsics.checkNotNullParameter(sourceId, "$sourceId");
        Intrinsics.checkNotNullParameter(mapBoxViewFragment, "this$0");
        Intrinsics.checkNotNullParameter(layerId, "$layerId");
        Intrinsics.checkNotNullParameter(style, "style");
        // The coordinates become one LineString inside one Feature inside a one-element
        // FeatureCollection; three points, for example, give a single line with three vertices.
        FeatureCollection featureCollection = FeatureCollection.fromFeature(Feature.fromGeometry(LineString.fromLngLats(routeCoordinates)));
        GeoJsonSource source = GeoJsonSourceKt.geoJsonSource(sourceId, new RouteFeatureSource(featureCollection));
        // An existing source with the same id is kept as is, so loading again under the same
        // sourceId does not replace the earlier route's data with these coordinates.
        if (SourceUtils.getSource(style, sourceId) == null) {
            SourceUtils.addSource(style, source);
        }
        Integer boxedIndex = Integer.valueOf(layerIndex);
        // The fragment's single sourceId and layerId are overwritten, so afterwards they name the
        // most recently loaded route.
        mapBoxViewFragment.sourceId = sourceId;
        mapBoxViewFragment.layerId = layerId;
        if (StringsKt.startsWith("", "asset:", false)) {
            String routeIcon = (String) StringsKt.split("", new String[]{"//"}, false, 0).get(1);
        }
        if (boxedIndex != null) {
            boxedIndex.intValue();
        }
        mapBoxViewFragment.addRouteLayer(style, layerId, sourceId, "", layerIndex);
        Intrinsics.checkNotNullExpressionValue(featureCollection, "featureCollection");
        mapBoxViewFragment.featureCollection = featureCollection;
        // Each of the four lists gains one entry per load, in the same order, so one position
        // across the lists describes one route.
        mapBoxViewFragment.routeFeatures.add(featureCollection);
        mapBoxViewFragment.layerIds.add(layerId);
        mapBoxViewFragment.sourceIds.add(sourceId);
        mapBoxViewFragment.layerIndexes.add(Integer.valueOf(layerIndex));
        // routeLoaded is set only after every list has its entry.
        mapBoxViewFragment.routeLoaded = true;
    }

    public RouteStyleLoadedListener(ArrayList routeCoordinates, String sourceId, MapBoxViewFragment mapBoxViewFragment, String layerId, int layerIndex) {
        this.routeCoordinates = routeCoordinates;
        this.sourceId = sourceId;
        this.mapBoxViewFragment = mapBoxViewFragment;
        this.layerId = layerId;
        this.layerIndex = layerIndex;
    }
}
