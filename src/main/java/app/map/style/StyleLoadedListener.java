/*
 * Adapts a Kotlin one-argument function into a Style.OnStyleLoaded callback, passing the loaded
 * style straight through.
 */
package app.map.style;

import com.mapbox.maps.Style;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class StyleLoadedListener implements Style.OnStyleLoaded {
	public final Function1 callback;

	@Override
	public final void onStyleLoaded(Style style) {
		Function1 callback = this.callback;
		Intrinsics.checkNotNullParameter(callback, "$callback");
		Intrinsics.checkNotNullParameter(style, "style");
		// Whatever the function returns is ignored; a null style or callback throws before invoke.
		callback.invoke(style);
	}

	public StyleLoadedListener(Function1 callback) {
		this.callback = callback;
	}
}
