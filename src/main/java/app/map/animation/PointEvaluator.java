/*
 * Interpolates GeoJSON points for animators by moving longitude, latitude and, when possible,
 * altitude linearly with the fraction. One shared instance is built in the static initializer.
 */
package app.map.animation;

import android.animation.TypeEvaluator;

import com.mapbox.geojson.Point;
import com.mapbox.maps.plugin.animation.animator.Evaluators;

public final class PointEvaluator implements TypeEvaluator {
	public static final PointEvaluator instance;

	@Override
	public final Object evaluate(float fraction, Object start, Object end) {
		Point startValue = (Point)start;
		Point endValue = (Point)end;
		Evaluators evaluators = Evaluators.INSTANCE;
		double startLongitude = startValue.longitude();
		// Each axis uses start + range * fraction; e.g. fraction 0.25 from (10, 20) to (30, 60)
		// gives (15, 30). Longitude is not wrapped, so halfway from 170 to -170 is 0.
		double longitudeRange = endValue.longitude() - startValue.longitude();
		double startLatitude = startValue.latitude();
		double latitudeRange = endValue.latitude() - startValue.latitude();
		Point location;
		// Altitude is interpolated only when both points carry one
		if (startValue.hasAltitude() && endValue.hasAltitude()) {
			double startAltitude = startValue.altitude();
			double altitudeRange = endValue.altitude() - startValue.altitude();
			location = Point.fromLngLat((double)(longitudeRange * (double)fraction + startLongitude), (double)(latitudeRange * (double)fraction + startLatitude), (double)(altitudeRange * (double)fraction + startAltitude));
		} else {
			// If only one point carries altitude, the result is a two-dimensional point and that
			// altitude is dropped.
			location = Point.fromLngLat((double)(longitudeRange * (double)fraction + startLongitude), (double)(latitudeRange * (double)fraction + startLatitude));
		}

		return location;
	}

	public PointEvaluator() {
	}

	static {
		PointEvaluator evaluator = new PointEvaluator();
		instance = evaluator;
	}
}
