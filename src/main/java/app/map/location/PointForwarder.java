/*
 * Fans out each indicator position change from the location plugin to every listener in its
 * onIndicatorPositionChangedListeners, in iteration order.
 */
package app.map.location;

import com.mapbox.geojson.Point;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorPositionChangedListener;

public final class PointForwarder implements OnIndicatorPositionChangedListener {
	public final LocationComponentPluginImpl owner;

	@Override
	public final void onIndicatorPositionChanged(Point it) {
		LocationComponentPluginImpl owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		// The point is checked once up front. A null position throws before any listener is
		// called, and all listeners receive the same Point instance.
		Intrinsics.checkNotNullParameter(it, "it");

		OnIndicatorPositionChangedListener el;
		for (Iterator iterator = owner.onIndicatorPositionChangedListeners.iterator(); iterator.hasNext(); el.onIndicatorPositionChanged(it)) {
			el = (OnIndicatorPositionChangedListener) iterator.next();
		}

	}

	public PointForwarder(LocationComponentPluginImpl owner) {
		this.owner = owner;
	}
}
