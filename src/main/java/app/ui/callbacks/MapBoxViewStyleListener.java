/*
 * Forwards the style-loaded event to whatever styleLoadedCallback the fragment holds at that
 * moment; if none is set, the event is dropped.
 */
package app.ui.callbacks;

import com.mapbox.maps.Style;
import com.dalbetec.hondalogr_ext.fragment.MapBoxViewFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MapBoxViewStyleListener implements Style.OnStyleLoaded {
    public final MapBoxViewFragment fragment;

    @Override
    public final void onStyleLoaded(Style style) {
        MapBoxViewFragment fragment = this.fragment;
        // フラグメントの静的フィールドを参照（値は未使用）
        int placeholder = MapBoxViewFragment.defaultIndex;
        // Read when the style loads rather than at construction, so a callback assigned later
        // still runs.
        Function0<Unit> callback = fragment.styleLoadedCallback;
        if (callback != null) {
            callback.invoke();
        }
    }

    public MapBoxViewStyleListener(MapBoxViewFragment fragment) {
        this.fragment = fragment;
    }
}
