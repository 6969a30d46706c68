/*
 * Reports a GeoJSON source loading failure as a Runnable. It holds the style, error JSON text,
 * source and time captured at construction. When run, it sends one SOURCE-type MapLoadingError
 * through the style's loading-error delegate, so the report can be handed to any thread or
 * executor.
 */
package app.map.error;

import com.mapbox.maps.MapLoadingError;
import com.mapbox.maps.MapLoadingErrorType;
import com.mapbox.maps.MapboxStyleManager;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;
import com.mapbox.maps.extension.style.sources.generated.GeoJsonSource;

public final class MapLoadingErrorTask implements Runnable {
	public final MapboxStyleManager style;
	public final String errorJson;
	public final GeoJsonSource owner;
	public final Date errorTime;

	@Override
	public final void run() {
		MapboxStyleManager style = this.style;
		String errorJson = this.errorJson;
		GeoJsonSource owner = this.owner;
		Date errorTime = this.errorTime;
		// Each captured value must be non-null; a null field throws here before anything is sent.
		Intrinsics.checkNotNullParameter(style, "$style");
		Intrinsics.checkNotNullParameter(errorJson, "$errorJsonString");
		Intrinsics.checkNotNullParameter(owner, "this$0");
		Intrinsics.checkNotNullParameter(errorTime, "$errorTime");
		// Reported as a SOURCE error tagged with the source id; the fourth argument is null.
		style.getMapLoadingErrorDelegate().sendMapLoadingError((new MapLoadingError(MapLoadingErrorType.SOURCE, errorJson, owner.getSourceId(), null, errorTime)));
	}

	public MapLoadingErrorTask(MapboxStyleManager style, String errorJson, GeoJsonSource owner, Date errorTime) {
		this.style = style;
		this.errorJson = errorJson;
		this.owner = owner;
		this.errorTime = errorTime;
	}
}
