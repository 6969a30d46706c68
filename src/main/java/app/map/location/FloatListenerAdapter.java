package app.map.location;

import kotlinx.coroutines.channels.ProducerScope;

public final class FloatListenerAdapter implements FloatListener.Listener {
	public final ProducerScope channel;

	@Override
	public final void onValueChanged(float it) {
		// Each float reading is widened to double before going into the channel.
		this.channel.offer((double)it);
	}

	public FloatListenerAdapter(ProducerScope channel) {
		this.channel = channel;
	}
}
