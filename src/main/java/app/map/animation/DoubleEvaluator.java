/*
 * Interpolates boxed Double values for animators and returns a boxed Double; one shared instance
 * is created in the static initializer.
 */
package app.map.animation;

import android.animation.TypeEvaluator;

import kotlin.jvm.internal.Intrinsics;
import com.mapbox.maps.plugin.animation.animator.Evaluators;

public final class DoubleEvaluator implements TypeEvaluator {
	public static final DoubleEvaluator instance;

	@Override
	public final Object evaluate(float fraction, Object start, Object end) {
		// Both casts need Double inputs, so any other type throws ClassCastException, and a null
		// start fails at doubleValue; example: fraction 0.5 from 2.0 to 6.0 gives 4.0.
		Double startValue = (Double)start;
		Double endValue = (Double)end;
		Evaluators evaluators = Evaluators.INSTANCE;
		double startDouble = startValue.doubleValue();
		double endDouble = endValue.doubleValue();
		Intrinsics.checkNotNullExpressionValue(startValue, "startValue");
		// Linear interpolation between start and end
		return startDouble + (endDouble - startValue) * fraction;
	}

	public DoubleEvaluator() {
	}

	static {
		DoubleEvaluator evaluator = new DoubleEvaluator();
		instance = evaluator;
	}
}
