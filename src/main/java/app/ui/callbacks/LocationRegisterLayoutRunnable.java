package app.ui.callbacks;

import app.ui.binding.LocationRegisterBinding;

import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

import e.f.f.t0.y.g_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * Offsets the map logo and attribution by the header's current height, so it has to run after
 * layout. A view reports a height of 0 until it has been laid out.
 */
public final class LocationRegisterLayoutRunnable implements Runnable {
    public final LocationRegisterFragment fragment;

    public LocationRegisterLayoutRunnable(LocationRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        LocationRegisterFragment fragment = this.fragment;
        int i = LocationRegisterFragment.zeroIndex;
        Intrinsics.h(fragment, "this$0");
        // The binding is read again before each use. Every null branch ends in throw null, so a
        // missing binding raises NullPointerException instead of being skipped.
        LocationRegisterBinding binding = fragment.binding;
        if (binding != null) {
            int height = binding.header.getHeight();
            LocationRegisterBinding binding2 = fragment.binding;
            if (binding2 != null) {
                g_2 map = binding2.map;
                Intrinsics.g(map, "binding.map");
                // Move the map logo and attribution by the header height.
                e.f.f.t0.c0.h.d_2 logoPlugin = (e.f.f.t0.c0.a) map.getPlugin("MAPBOX_LOGO_PLUGIN_ID");
                logoPlugin.c(0.0f);
                logoPlugin.d(0.0f);
                logoPlugin.a(height);
                logoPlugin.e(0.0f);
                LocationRegisterBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    g_2 map2 = binding3.map;
                    Intrinsics.g(map2, "binding.map");
                    e.f.f.t0.w.p.d_2 attributionPlugin = (e.f.f.t0.w.i_2) map2.getPlugin("MAPBOX_ATTRIBUTION_PLUGIN_ID");
                    attributionPlugin.c(0.0f);
                    // This is 85 dp converted to pixels and truncated by the int cast. For
                    // example, density 2.625 gives 223.125, which becomes 223.
                    attributionPlugin.d((int) (85 * fragment.getResources().getDisplayMetrics().density));
                    attributionPlugin.a(height);
                    attributionPlugin.e(0.0f);
                    return;
                }
                Intrinsics.o("binding");
                throw null;
            }
            Intrinsics.o("binding");
            throw null;
        }
        Intrinsics.o("binding");
        throw null;
    }
}
