/*
 * Creates the friction view's circle and indicator views, sized from the container's width, and
 * adds both to the container. It needs the container laid out, since every size is a fraction of
 * that width. The circle is stored on the view before its redraw is posted, because that redraw
 * reads view.circleView. The indicator gets the ready callback posted the same way.
 */
package app.ui.listeners;

import android.content.Context;

import app.ui.binding.CardOverlayBinding;
import com.dalbetec.hondalogr_ext.view.TireFrictionView;
import kotlin.jvm.internal.Intrinsics;

public final class TireFrictionSetupRunnable implements Runnable {
    public final CardOverlayBinding binding;
    public final TireFrictionView view;
    public final Context context;

    public TireFrictionSetupRunnable(CardOverlayBinding binding, TireFrictionView view, Context context) {
        this.binding = binding;
        this.view = view;
        this.context = context;
    }

    @Override
    public final void run() {
        CardOverlayBinding binding = this.binding;
        TireFrictionView view = this.view;
        Context context = this.context;

        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(view, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");

        // The circle radius is width/100 with a floor of 1px. A 60px container gives 1 instead of
        // 0.6, and a 0-width container still gives 1.
        float circleRadius = binding.container.getWidth() / 100.0f;
        if (circleRadius < 1.0f) {
            circleRadius = 1.0f;
        }
        view.circleView = view.new CircleView(context, circleRadius);

        TireFrictionView.CircleView tmpCircleView = view.circleView;
        Intrinsics.checkNotNull(tmpCircleView);
        tmpCircleView.post(new TireFrictionRedrawRunnable(view));
        binding.container.addView(view.circleView);

        // These sizes have no floor: a 600px container gives tip radius 20, outline radius 12 and
        // line width 15, but a width of 0 makes all three zero.
        float tipRadius = binding.container.getWidth() / 30.0f;
        float tipOutlineRadius = binding.container.getWidth() / 50.0f;
        float tipLineWidth = binding.container.getWidth() / 40.0f;
        view.tipView = view.new IndicatorView(context, tipRadius, tipOutlineRadius, tipLineWidth);

        TireFrictionView.IndicatorView tmpTipView = view.tipView;
        Intrinsics.checkNotNull(tmpTipView);
        tmpTipView.post(new TireFrictionReadyRunnable(view));
        binding.container.addView(view.tipView);
    }
}
