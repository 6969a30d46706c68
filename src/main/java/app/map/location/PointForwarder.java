package app.map.location;

import com.mapbox.geojson.Point;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class PointForwarder implements PointListener {
	public final ListenerHub owner;

	@Override
	public final void onPointChanged(Point it) {
		ListenerHub owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(it, "it");

		PointListener el;
		// Listeners get the point in iteration order; one that throws stops delivery to the rest.
		for (Iterator iterator = owner.pointListeners.iterator(); iterator.hasNext(); el.onPointChanged(it)) {
			el = (PointListener) iterator.next();
		}

	}

	public PointForwarder(ListenerHub owner) {
		this.owner = owner;
	}
}
