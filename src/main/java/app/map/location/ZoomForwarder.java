/*
 * Fans out accuracy-radius changes of the location indicator to each listener in the plugin's
 * onIndicatorAccuracyRadiusChangedListeners, in iteration order, passing the same double to all.
 */
package app.map.location;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorAccuracyRadiusChangedListener;

public final class ZoomForwarder implements OnIndicatorAccuracyRadiusChangedListener {
	public final LocationComponentPluginImpl owner;

	@Override
	public final void onIndicatorAccuracyRadiusChanged(double it) {
		LocationComponentPluginImpl owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");

		// el is assigned in the loop body and used in the update clause, so each listener runs
		// right after it is fetched; with no listeners nothing is called.
		OnIndicatorAccuracyRadiusChangedListener el;
		// Only the owner is null-checked because the radius is a primitive; a throwing listener ends the
		// loop.
		for (Iterator iterator = owner.onIndicatorAccuracyRadiusChangedListeners.iterator(); iterator.hasNext(); el.onIndicatorAccuracyRadiusChanged(it)) {
			el = (OnIndicatorAccuracyRadiusChangedListener) iterator.next();
		}

	}

	public ZoomForwarder(LocationComponentPluginImpl owner) {
		this.owner = owner;
	}
}
