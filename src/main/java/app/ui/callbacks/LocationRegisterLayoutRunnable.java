/*
 * Raises the map's logo and attribution so they clear the location register header, using the
 * header's measured height as their bottom margin. It reads the binding three times and throws an
 * uninitialized-property exception if the binding is null at any of those reads.
 */
package app.ui.callbacks;

import app.ui.binding.LocationRegisterBinding;

import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

import com.mapbox.maps.plugin.attribution.AttributionViewPlugin;
import com.mapbox.maps.plugin.attribution.generated.AttributionSettingsInterface;
import com.mapbox.maps.plugin.delegates.MapPluginProviderDelegate;
import com.mapbox.maps.plugin.logo.LogoViewPlugin;
import com.mapbox.maps.plugin.logo.generated.LogoSettingsInterface;

import kotlin.jvm.internal.Intrinsics;

/**
 * Needs to run after the header has been laid out: before that, getHeight returns 0, which would
 * leave both bottom margins at 0.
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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        LocationRegisterBinding binding = fragment.binding;
        if (binding != null) {
            // The height is in pixels, and this same value becomes the bottom margin of both
            // plugins.
            int height = binding.header.getHeight();
            LocationRegisterBinding binding2 = fragment.binding;
            if (binding2 != null) {
                MapPluginProviderDelegate map = binding2.map;
                Intrinsics.checkNotNullExpressionValue(map, "binding.map");
                // Move the map logo and attribution by the header height.
                LogoSettingsInterface logoPlugin = (LogoViewPlugin) map.getPlugin("MAPBOX_LOGO_PLUGIN_ID");
                // The other three margins are reset to 0, so only the bottom offset remains.
                logoPlugin.setMarginTop(0.0f);
                logoPlugin.setMarginLeft(0.0f);
                logoPlugin.setMarginBottom(height);
                logoPlugin.setMarginRight(0.0f);
                LocationRegisterBinding binding3 = fragment.binding;
                if (binding3 != null) {
                    MapPluginProviderDelegate map2 = binding3.map;
                    Intrinsics.checkNotNullExpressionValue(map2, "binding.map");
                    AttributionSettingsInterface attributionPlugin = (AttributionViewPlugin) map2.getPlugin("MAPBOX_ATTRIBUTION_PLUGIN_ID");
                    attributionPlugin.setMarginTop(0.0f);
                    // 85 dp is converted to pixels and truncated by the int cast: at density 2.0
                    // this is 170 px; at 2.625 it is 223.125, cut to 223.
                    attributionPlugin.setMarginLeft((int) (85 * fragment.getResources().getDisplayMetrics().density));
                    attributionPlugin.setMarginBottom(height);
                    attributionPlugin.setMarginRight(0.0f);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Reached when the binding is null.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
