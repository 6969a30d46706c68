/*
 * Makes the header's stat3 view wrap its content, then sets stat4's text size from stat3's current
 * pixel text size, with a ratio chosen by the meter's mode. stat4 follows stat3, so this must run
 * after stat3's text size is final.
 */
package app.ui.listeners;

import android.util.TypedValue;
import android.view.ViewGroup;

import app.ui.binding.HeaderBinding;
import com.dalbetec.hondalogr_ext.view.GMeterView;
import kotlin.jvm.internal.Intrinsics;

public final class GMeterLayoutRunnable implements Runnable {
    public final HeaderBinding binding;
    public final GMeterView meter;

    public GMeterLayoutRunnable(HeaderBinding binding, GMeterView meter) {
        this.binding = binding;
        this.meter = meter;
    }

    @Override
    public final void run() {
        HeaderBinding binding = this.binding;
        GMeterView meter = this.meter;

        Intrinsics.checkNotNullParameter(binding, "$this_apply");
        Intrinsics.checkNotNullParameter(meter, "this$0");

        // Passing the params back through setLayoutParams is what triggers a new layout; changing
        // the returned object alone would not resize the view.
        ViewGroup.LayoutParams params = binding.stat3.getLayoutParams();
        params.width = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        binding.stat3.setLayoutParams(params);

        // Outside MOVIE_MIXED, stat4 is 0.6 of stat3 (40px gives 24px). In MOVIE_MIXED it is 0.9
        // (36px) and its padding is cleared.
        if (meter.mode != GMeterView.MeterMode.MOVIE_MIXED) {
            binding.stat4.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    binding.stat3.getTextSize() * 0.6f);
        } else {
            binding.stat4.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    binding.stat3.getTextSize() * 0.9f);

            binding.stat4.setPadding(0, 0, 0, 0);
        }
    }
}
