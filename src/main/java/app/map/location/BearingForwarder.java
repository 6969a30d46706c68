package app.map.location;

import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

public final class BearingForwarder implements BearingListener {
	public final ListenerHub owner;

	@Override
	public final void onBearingChanged(double it) {
		ListenerHub owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");

		BearingListener el;
		// Only the owner is null-checked because bearing is a primitive; a throwing listener ends
		// the loop.
		for (Iterator iterator = owner.bearingListeners.iterator(); iterator.hasNext(); el.onBearingChanged(it)) {
			el = (BearingListener) iterator.next();
		}

	}

	public BearingForwarder(ListenerHub owner) {
		this.owner = owner;
	}
}
