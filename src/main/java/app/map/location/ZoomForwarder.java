package app.map.location;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class ZoomForwarder implements ZoomListener {
	public final ListenerHub owner;

	@Override
	public final void onZoomChanged(double it) {
		ListenerHub owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");

		ZoomListener el;
		// Only the owner is null-checked because zoom is a primitive; a throwing listener ends the
		// loop.
		for (Iterator iterator = owner.zoomListeners.iterator(); iterator.hasNext(); el.onZoomChanged(it)) {
			el = (ZoomListener) iterator.next();
		}

	}

	public ZoomForwarder(ListenerHub owner) {
		this.owner = owner;
	}
}
