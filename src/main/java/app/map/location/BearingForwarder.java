/*
 * Fans out each indicator bearing change from the location plugin to every listener in its
 * onIndicatorBearingChangedListeners, in iteration order.
 */
package app.map.location;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import com.mapbox.maps.plugin.locationcomponent.LocationComponentPluginImpl;
import com.mapbox.maps.plugin.locationcomponent.OnIndicatorBearingChangedListener;

public final class BearingForwarder implements OnIndicatorBearingChangedListener {
	public final LocationComponentPluginImpl owner;

	@Override
	public final void onIndicatorBearingChanged(double it) {
		LocationComponentPluginImpl owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");

		OnIndicatorBearingChangedListener el;
		// The call sits in the loop's update clause, so each listener is invoked right after it is
		// fetched; an empty collection notifies nobody.
		for (Iterator iterator = owner.onIndicatorBearingChangedListeners.iterator(); iterator.hasNext(); el.onIndicatorBearingChanged(it)) {
			el = (OnIndicatorBearingChangedListener) iterator.next();
		}

	}

	public BearingForwarder(LocationComponentPluginImpl owner) {
		this.owner = owner;
	}
}
