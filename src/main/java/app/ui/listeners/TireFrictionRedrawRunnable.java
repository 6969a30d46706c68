/*
 * Redraws the friction circle from the view's current position. It loads the edge and fill
 * colours, sizes the circle from the flat G value relative to the max scale, passes that data to
 * the circle view and invalidates it. Nothing happens while circleView is null, so it only takes
 * effect once setup has created the circle.
 */
package app.ui.listeners;

import android.content.res.Resources;

import com.dalbetec.hondalogr_ext.view.TireFrictionView;

import jp.co.honda.logr2.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.res.ResourcesCompat;

public final class TireFrictionRedrawRunnable implements Runnable {
    public final TireFrictionView view;

    public TireFrictionRedrawRunnable(TireFrictionView view) {
        this.view = view;
    }

    @Override
    public final void run() {
        TireFrictionView view = this.view;
        Intrinsics.checkNotNullParameter(view, "this$0");

        Resources resources = view.getResources();
        int edgeColor = ResourcesCompat.getColor(resources, R.color.g_meter_flat_g_edge_color, null);
        int circleColor = ResourcesCompat.getColor(view.getResources(), R.color.g_meter_flat_g_circle_color, null);

        TireFrictionView.CircleView circleView = view.circleView;
        if (circleView != null) {
            // The drawn radius is the circle radius times flatG divided by maxScale, capped at the
            // circle radius. For example, radius 10, flatG 0.8 and max scale 2 give 4, while flatG
            // 3 would give 15 and is clamped to 10.
            double coefficient = view.position.getFlatG();
            // scale up
            double r = circleView.getRadius() * coefficient;
            // scale down
            float r2 = (float) (r / view.position.getMaxScale());

            // clamp to the maximum radius
            float maxRadius = circleView.getRadius();
            if (r2 > maxRadius) {
                r2 = maxRadius;
            }

            circleView.setData(new TireFrictionView.DrawerData(0f, 0f, r2, circleColor, edgeColor));
        }

        TireFrictionView.CircleView tmpCircleView = view.circleView;
        if (tmpCircleView != null) {
            tmpCircleView.invalidate();
        }
    }
}
