/*
 * Runs when a map style finishes loading and builds the route line and car markers for a
 * MapBoxViewFragment. Four separate try blocks run in turn: the first adds a GeoJSON line source,
 * the second adds or replaces the route line layer, the third adds car point sources, and the last
 * registers car icons and symbol layers, which happens only when the fragment is single-car. In
 * dual mode, isTarget chooses between the target route and the source route. In single mode the
 * line is coloured by a gradient whose stops are placed by distance travelled along routePoints.
 * Each block catches and prints its own exceptions, so a failure in one block still lets the later
 * blocks run.
 */
package app.ui.callbacks;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.location.Location;

import app.location.RgbColor;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.expressions.generated.Expression;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.LineLayerKt;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayerKt;
import com.mapbox.maps.extension.style.sources.SourceUtils;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSourceKt;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public final class MapStyleLoadedListener implements Style.OnStyleLoaded {
   public final MapBoxViewFragment fragment;
   public final FeatureCollection featureCollection;
   /**
    * true selects the target route's indices, accelerations, layer id, colour and source id. false
    * selects the source route's.
    */
   public final boolean isTarget;

   public MapStyleLoadedListener(MapBoxViewFragment fragment, FeatureCollection featureCollection, boolean isTarget) {
      this.fragment = fragment;
      this.featureCollection = featureCollection;
      this.isTarget = isTarget;
   }

   @Override
   public final void onStyleLoaded(Style style) {
      MapBoxViewFragment fragment = this.fragment;
      FeatureCollection featureCollection = this.featureCollection;
      boolean isTarget = this.isTarget;
      int defaultValue = MapBoxViewFragment.DEFAULT_VALUE;
      // Starts as the source line's id. The second block switches it to the target id when
      // isTarget is set, so the layer binds to the matching source.
      String lineSourceId = "line-source-id";
      Intrinsics.checkNotNullParameter(fragment, "this$0");
      Intrinsics.checkNotNullParameter(featureCollection, "$featureCollection");
      Intrinsics.checkNotNullParameter(style, "style");

      try {
         // Dual mode keeps one line source per route, while single mode only uses line-source-id.
         // A source is added only when the style has none with that id, so on a later call the
         // existing source keeps its data and this call's featureCollection is not applied.
         if (fragment.isDualMode) {
            if (isTarget) {
               if (SourceUtils.getSource(style, "line-target-id") == null) {
                  SourceUtils.addSource(style, GeoJsonSourceKt.geoJsonSource("line-target-id", new GeoJsonSourceSetup(featureCollection)));
               }
            } else if (SourceUtils.getSource(style, "line-source-id") == null) {
               SourceUtils.addSource(style, GeoJsonSourceKt.geoJsonSource("line-source-id", new GeoJsonSourceInit(featureCollection)));
            }
         } else if (SourceUtils.getSource(style, "line-source-id") == null) {
            SourceUtils.addSource(style, GeoJsonSourceKt.geoJsonSource("line-source-id", new FeatureCollectionSourceSetup(featureCollection)));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         Iterable values;
         ArrayList<Integer> accels;
         String layerId;
         int lineColor;
         // Chooses the value list, acceleration list, layer id and line colour for the route being
         // drawn.
         if (isTarget) {
            values = fragment.targetIndices;
            accels = fragment.targetAccels;
            layerId = "layer-line-target-id";
            lineColor = Color.parseColor("#801059F8");
            lineSourceId = "line-target-id";
         } else {
            values = fragment.sourceIndices;
            accels = fragment.sourceAccels;
            layerId = "layer-line-source-id";
            lineColor = Color.parseColor("#80FD0E33");
         }

         // Dual mode draws a single-colour line. The old layer is removed first so that a layer
         // with the same id can be added again.
         if (fragment.isDualMode) {
            style.removeStyleLayer(layerId);
            LayerUtils.addLayer(style, LineLayerKt.lineLayer(layerId, lineSourceId, new LineLayerStyle(lineColor)));
         } else {
            // Distances between consecutive route points, used to place the gradient stops by line progress.
            ArrayList distances = new ArrayList<>();
            // Produces one entry per pair of neighbouring points, so n points give n-1 distances.
            // For example, points A, B and C that are 10 m and 30 m apart give distances [10, 30]
            // and a totalDistance of 40.
            Iterator<Point> iterator = fragment.routePoints.iterator();
            float progress = 0.0F;
            float totalDistance = 0.0F;
            int index = 0;
            while (iterator.hasNext()) {
               iterator.next();
               int nextIndex = index + 1;
               // index can only go negative after int overflow, and the Kotlin helper reports that
               // case by throwing.
               if (index < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               if (index > 0) {
                  double latitude = fragment.routePoints.get(index).latitude();
                  double longitude = fragment.routePoints.get(index).longitude();
                  double previousLatitude = fragment.routePoints.get(index - 1).latitude();
                  double previousLongitude = fragment.routePoints.get(index - 1).longitude();
                  float[] results = new float[1];
                  // Location.distanceBetween writes the distance between the two points, in
                  // metres, into results[0].
                  Location.distanceBetween(latitude, longitude, previousLatitude, previousLongitude, results);
                  float distance = results[0];
                  totalDistance += distance;
                  distances.add(Float.valueOf(distance));
               }
               index = nextIndex;
            }

            // Builds an interpolate expression over line progress, which runs from 0 at the start
            // of the line to 1 at its end, with linear blending between the colour stops.
            Expression.InterpolatorBuilder interpolate = new Expression.InterpolatorBuilder("interpolate");
            interpolate.linear();
            interpolate.lineProgress();
            ArrayList stops = new ArrayList<>();
            Iterator valueIterator = values.iterator();
            int valueIndex = 0;
            // Adds one stop for each entry in values and reads accels at the same position. So
            // accels needs at least as many entries as values, and distances needs at least one
            // fewer; otherwise get throws and the catch below stops the layer update.
            while (valueIterator.hasNext()) {
               Object value = valueIterator.next();
               int nextValueIndex = valueIndex + 1;
               if (valueIndex < 0) {
                  CollectionsKt.throwIndexOverflow();
                  throw null;
               }
               int intValue = ((Number) value).intValue();
               Object accel = accels.get(valueIndex);
               Intrinsics.checkNotNullExpressionValue(accel, "accels[index]");
               // The stop's colour comes from the fragment's computeColor, applied to the value
               // and the acceleration at this position.
               RgbColor color = fragment.computeColor(intValue, ((Number) accel).intValue());
               if (valueIndex > 0) {
                  Object distance = distances.get(valueIndex - 1);
                  Intrinsics.checkNotNullExpressionValue(distance, "listDistance[index - 1]");
                  // progress adds the distance to the previous point plus 1e-5, which keeps stops
                  // strictly increasing even when two points coincide. With distances [10, 30] and
                  // a total of 40, the stops come out as 0, 0.25000025 and 1.0000005.
                  progress = progress + ((Number) distance).floatValue() + 1e-05F;
               }
               float stop = progress / totalDistance;
               // A stop value that is already present is skipped, so the expression never gets two
               // stops at the same position.
               if (!stops.contains(stop)) {
                  stops.add(Float.valueOf(stop));
                  interpolate.stop(stop, new SceneStopBinder(color));
               }
               valueIndex = nextValueIndex;
            }
            // The layer is removed and added again so that it uses the new gradient expression.
            style.removeStyleLayer(layerId);
            LayerUtils.addLayer(style, LineLayerKt.lineLayer(layerId, lineSourceId, new LineLayerStyleAction(interpolate)));
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      try {
         // In dual mode only the call with isTarget false adds car sources, so a target-route call
         // leaves car markers alone.
         if (fragment.isDualMode) {
            if (!isTarget) {
               Collection bluePoints = fragment.blueRoutePoints;
               Point bluePoint;
               // The car is placed at currentIndex along its route, or at the last point if the
               // index runs past the end; for example, currentIndex 12 with 10 points picks the
               // tenth point. A null or empty list means no car is placed.
               if (bluePoints == null || bluePoints.isEmpty()) {
                  bluePoint = null;
               } else if (fragment.currentIndex < fragment.blueRoutePoints.size()) {
                  bluePoint = fragment.blueRoutePoints.get(fragment.currentIndex);
               } else {
                  bluePoint = CollectionsKt.last(fragment.blueRoutePoints);
               }
               if (bluePoint != null) {
                  // The fragment's source field is replaced only when the style has no source of
                  // that id yet, so it keeps naming the source that the style holds.
                  if (SourceUtils.getSource(style, "car-source-id-blue") == null) {
                     fragment.carBlueSource = GeoJsonSourceKt.geoJsonSource("car-source-id-blue", new GeoJsonSourceConfigurer2(featureCollection, bluePoint));
                     GeoJsonSource source = fragment.carBlueSource;
                     if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("carBlueGeoJsonSource");
                        throw null;
                     }
                     SourceUtils.addSource(style, source);
                  }
               }

               // The second car is placed on routePoints, using the same currentIndex and the same
               // clamping to the last point.
               Collection redPoints = fragment.routePoints;
               Point redPoint;
               if (redPoints == null || redPoints.isEmpty()) {
                  redPoint = null;
               } else if (fragment.currentIndex < fragment.routePoints.size()) {
                  redPoint = fragment.routePoints.get(fragment.currentIndex);
               } else {
                  redPoint = CollectionsKt.last(fragment.routePoints);
               }
               if (redPoint != null) {
                  if (SourceUtils.getSource(style, "car-source-id-red") == null) {
                     fragment.carRedSource = GeoJsonSourceKt.geoJsonSource("car-source-id-red", new GeoJsonSourceConfigurer(featureCollection, redPoint));
                     GeoJsonSource source = fragment.carRedSource;
                     if (source == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("carRedGeoJsonSource");
                        throw null;
                     }
                     SourceUtils.addSource(style, source);
                  }
               }
            }
         } else if (fragment.isSingleCar) {
            // A single car uses routePoints, with the same clamping rule as in dual mode, and gets
            // the plain car-source-id.
            Collection points = fragment.routePoints;
            Point point;
            if (points == null || points.isEmpty()) {
               point = null;
            } else if (fragment.currentIndex < fragment.routePoints.size()) {
               point = fragment.routePoints.get(fragment.currentIndex);
            } else {
               point = CollectionsKt.last(fragment.routePoints);
            }
            if (point != null) {
               if (SourceUtils.getSource(style, "car-source-id") == null) {
                  fragment.carSource = GeoJsonSourceKt.geoJsonSource("car-source-id", new GeoJsonSourceInitializer(featureCollection, point));
                  GeoJsonSource source = fragment.carSource;
                  if (source == null) {
                     Intrinsics.throwUninitializedPropertyAccessException("carGeoJsonSource");
                     throw null;
                  }
                  SourceUtils.addSource(style, source);
               }
            }
         }
      } catch (Exception e) {
         e.printStackTrace();
      }

      // Icons and symbol layers are set up only for single-car fragments. onStyleUpdated runs only
      // in that case, and it sits outside the try, so it is called even if icon setup threw.
      if (fragment.isSingleCar) {
         try {
            // Without a matching style URL, these drawable ids are used, the same pair as for the
            // satellite style. The streets style swaps in a different pair.
            Bitmap redIcon = BitmapFactory.decodeResource(fragment.getResources(), 2131231018);
            Bitmap blueIcon = BitmapFactory.decodeResource(fragment.getResources(), 2131231016);
            String styleUrl = fragment.styleUrl;
            if (Intrinsics.areEqual(styleUrl, "mapbox://styles/mapbox/streets-v12")) {
               redIcon = BitmapFactory.decodeResource(fragment.getResources(), 2131231017);
               blueIcon = BitmapFactory.decodeResource(fragment.getResources(), 2131231015);
            } else if (Intrinsics.areEqual(styleUrl, "mapbox://styles/mapbox/satellite-v9")) {
               redIcon = BitmapFactory.decodeResource(fragment.getResources(), 2131231018);
               blueIcon = BitmapFactory.decodeResource(fragment.getResources(), 2131231016);
            }
            // In dual mode the call with isTarget false registers both images and both symbol
            // layers. Each layer is removed before it is added, so adding the same id again works,
            // and each layer reads its point from the car source with the matching suffix.
            if (fragment.isDualMode) {
               if (!isTarget) {
                  style.addImage("moving-car-blue", blueIcon);
                  style.removeStyleLayer("car-icon-id-blue");
                  LayerUtils.addLayer(style, SymbolLayerKt.symbolLayer("car-icon-id-blue", "car-source-id-blue", MovingCarSymbolStyler.INSTANCE));
                  style.addImage("moving-car-red", redIcon);
                  style.removeStyleLayer("car-icon-id-red");
                  LayerUtils.addLayer(style, SymbolLayerKt.symbolLayer("car-icon-id-red", "car-source-id-red", CarSymbolLayerStyler.INSTANCE));
               }
            } else {
               // Single-route mode shows one car, drawn with the redIcon bitmap and reading from
               // car-source-id.
               style.addImage("moving-car", redIcon);
               style.removeStyleLayer("car-icon-id");
               LayerUtils.addLayer(style, SymbolLayerKt.symbolLayer("car-icon-id", "car-source-id", SymbolLayerStyler.INSTANCE));
            }
         } catch (Exception e) {
            e.printStackTrace();
         }
         fragment.onStyleUpdated();
      }
   }
}
