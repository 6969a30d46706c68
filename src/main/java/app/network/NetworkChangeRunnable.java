/*
 * Applies a captured connectivity state to the observer's outer Reachability instance when run,
 * then triggers its change handling.
 */
package app.network;

import com.mapbox.common.Reachability;

public final class NetworkChangeRunnable implements Runnable {
	public final boolean connected;
	public final Reachability.ReachabilityOfflineSwitchObserver observer;

	@Override
	public final void run() {
		Reachability.ReachabilityOfflineSwitchObserver observer = this.observer;
		boolean connected = this.connected;
		// The flag is stored before onNetworkChanged is called, so the change handler already sees
		// the new value.
		observer.this$0.setNetworkConnected(connected);
		observer.this$0.onNetworkChanged();
	}

	public NetworkChangeRunnable(Reachability.ReachabilityOfflineSwitchObserver observer, boolean connected) {
		this.observer = observer;
		this.connected = connected;
	}
}
