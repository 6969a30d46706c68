/*
 * Pushes compass headings into a coroutine channel, widening each float to a Double, e.g. 90.5f
 * becomes 90.5.
 */
package app.map.location;

import kotlinx.coroutines.channels.ProducerScope;
import com.mapbox.maps.plugin.locationcomponent.LocationCompassEngine;

public final class FloatListenerAdapter implements LocationCompassEngine.CompassListener {
	public final ProducerScope channel;

	@Override
	public final void onCompassChanged(float it) {
		// offer does not suspend; a value the channel cannot accept at once is not queued.
		this.channel.offer((double)it);
	}

	public FloatListenerAdapter(ProducerScope channel) {
		this.channel = channel;
	}
}
