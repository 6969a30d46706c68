/*
 * Defers a connection-changed notification: running it calls notifyConnectionChanged on the held
 * callback, on whichever thread runs it.
 */
package app.network;

import com.mapbox.common.ConnectionChangeCallback;

public final class ConnectionChangeRunnable implements Runnable {
	public final ConnectionChangeCallback callback;

	@Override
	public final void run() {
		this.callback.notifyConnectionChanged();
	}

	public ConnectionChangeRunnable(ConnectionChangeCallback callback) {
		this.callback = callback;
	}
}
