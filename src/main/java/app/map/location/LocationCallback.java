/*
 * Delivers location results from a GetLocationCallback into a coroutine producer channel without
 * suspending.
 */
package app.map.location;

import com.mapbox.common.location.GetLocationCallback;
import com.mapbox.common.location.Location;

import kotlinx.coroutines.channels.ProducerScope;
import kotlinx.coroutines.channels.SendChannel;

public final class LocationCallback implements GetLocationCallback {
	public final ProducerScope channel;

	@Override
	public final void run(Location it) {
		SendChannel sendChannel = this.channel;
		// A null result sends nothing, so the channel's consumer only sees actual Location
		// objects.
		if (it != null) {
			sendChannel.offer((Object)it);
		}
	}

	public LocationCallback(ProducerScope channel) {
		this.channel = channel;
	}
}
