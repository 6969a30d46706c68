/*
 * Relays lifecycle events from an observed lifecycle into a ViewLifecycleOwner's own registry. It
 * passes every event while the owner is attached, and otherwise only destruction.
 */
package app.map.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.internal.Intrinsics;
import com.mapbox.maps.plugin.lifecycle.ViewLifecycleOwner;

public final class LifecycleObserver implements LifecycleEventObserver {
	public final ViewLifecycleOwner owner;

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		ViewLifecycleOwner owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
		Intrinsics.checkNotNullParameter(event, "event");
		// Lifecycle.State orders DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED, so this holds
		// for CREATED and above. For example, a detached owner in STARTED drops ON_PAUSE but
		// forwards ON_DESTROY.
		final boolean hasDestroyed = owner.viewLifecycleRegistry.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0;

		// Either forward every event, or only ON_DESTROY once the host has reached CREATED
		if (owner.isAttached || (hasDestroyed && event == Lifecycle.Event.ON_DESTROY)) {
			LifecycleRegistry lifecycle = owner.viewLifecycleRegistry;
			lifecycle.handleLifecycleEvent(event);
		}
	}

	public LifecycleObserver(ViewLifecycleOwner owner) {
		this.owner = owner;
	}
}
