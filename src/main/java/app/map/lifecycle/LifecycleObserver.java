package app.map.lifecycle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import kotlin.jvm.internal.Intrinsics;

/**
 * Forwards events into the host's own registry; the source owner is never read.
 */
public final class LifecycleObserver implements LifecycleEventObserver {
	public final LifecycleHost owner;

	@Override
	public final void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
		LifecycleHost owner = this.owner;
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(source, "<anonymous parameter 0>");
		Intrinsics.checkNotNullParameter(event, "event");
		// True for CREATED, STARTED and RESUMED, false for INITIALIZED and DESTROYED.
		final boolean hasDestroyed = owner.lifecycle.getCurrentState().compareTo(Lifecycle.State.CREATED) >= 0;

		// Either forward every event, or only ON_DESTROY once the host has reached CREATED
		if (owner.alwaysHandle || (hasDestroyed && event == Lifecycle.Event.ON_DESTROY)) {
			LifecycleRegistry lifecycle = owner.lifecycle;
			lifecycle.handleLifecycleEvent(event);
		}
	}

	public LifecycleObserver(LifecycleHost owner) {
		this.owner = owner;
	}
}
