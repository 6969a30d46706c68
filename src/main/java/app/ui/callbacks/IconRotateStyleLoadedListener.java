/*
 * Rotates the icons of one symbol layer once a map style has loaded. It looks the layer up by id
 * and logs an error if the layer is missing or is not a symbol layer. Otherwise it sets
 * icon-rotate from the stored heading and the current camera bearing.
 */
package app.ui.callbacks;

import com.mapbox.maps.MapboxLogger;
import com.mapbox.maps.MapboxMap;
import com.mapbox.maps.Style;
import com.mapbox.maps.extension.style.layers.Layer;
import com.mapbox.maps.extension.style.layers.LayerUtils;
import com.mapbox.maps.extension.style.layers.generated.SymbolLayer;
import com.mapbox.maps.extension.style.layers.properties.PropertyValue;

public final class IconRotateStyleLoadedListener implements Style.OnStyleLoaded {

  public final String layerId;

  public final float heading;

  public final MapboxMap mapboxMap;

  public IconRotateStyleLoadedListener(String layerId, float heading, MapboxMap mapboxMap) {
    this.layerId = layerId;
    this.heading = heading;
    this.mapboxMap = mapboxMap;
  }

  @Override // com.mapbox.maps.Style.OnStyleLoaded
  public final void onStyleLoaded(Style style) {
    String layerId = this.layerId;
    float heading = this.heading;
    MapboxMap mapboxMap = this.mapboxMap;
    Layer layer = LayerUtils.getLayer(style, layerId);
    boolean isRequestedType = layer instanceof SymbolLayer;
    Layer foundLayer = null;
    // A layer of another type is treated the same as a missing one, and neither case changes the
    // layer.
    Layer typedLayer = (SymbolLayer) (!isRequestedType ? null : layer);
    if (typedLayer == null) {
      MapboxLogger.logE("Mbgl-LayerUtils", "Given layerId = " + layerId + " is not requested type in Layer");
    } else {
      foundLayer = typedLayer;
    }
    if (foundLayer != null) {
      // Icon rotation relative to the current camera bearing
      double iconRotation = heading - mapboxMap.getCameraState().getBearing();
      foundLayer.setProperty(new PropertyValue<>("icon-rotate", iconRotation));
    }
  }
}
