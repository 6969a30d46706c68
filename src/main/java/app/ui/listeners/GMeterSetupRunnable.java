/*
 * Builds the meter's ball view with sizes taken from the header card's width, wires it up and adds
 * it to the card. It must run after the card is laid out, since a width of 0 gives zero sizes. The
 * ball view is stored on the meter before anything else, so the null checks below and the later
 * addView see it. Then the ready callback is posted, the position listener is set, and the view is
 * added.
 */
package app.ui.listeners;

import android.content.Context;

import app.ui.binding.HeaderBinding;
import com.dalbetec.hondalogr_ext.view.GMeterView;
import com.dalbetec.hondalogr_ext.view.MeterValueUpdater;
import kotlin.jvm.internal.Intrinsics;

public final class GMeterSetupRunnable implements Runnable {
    public final HeaderBinding binding;
    public final GMeterView meter;
    public final Context context;

    public GMeterSetupRunnable(HeaderBinding binding, GMeterView meter, Context context) {
        this.binding = binding;
        this.meter = meter;
        this.context = context;
    }

    @Override
    public final void run() {
        HeaderBinding binding = this.binding;
        GMeterView meter = this.meter;
        Context context = this.context;

        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(meter, "this$0");
        Intrinsics.checkNotNullParameter(context, "$context");

        // Both sizes scale with the card width: a 500px card gives radius 20 and trajectory about
        // 16.7.
        float radiusSize = binding.card.getWidth() / 25.0f;
        float trajectorySize = binding.card.getWidth() / 30.0f;
        meter.ballView = meter.new GBallView(context, radiusSize, trajectorySize);

        GMeterView.GBallView ballView = meter.ballView;
        Intrinsics.checkNotNull(ballView);
        ballView.post(new GMeterReadyRunnable(meter));

        ballView = meter.ballView;
        Intrinsics.checkNotNull(ballView);
        ballView.onPositionChanged = new MeterValueUpdater(binding);

        binding.card.addView(meter.ballView);
    }
}
