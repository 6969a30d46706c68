/*
 * Click handler for an overlay log row that flips its favorite flag, swaps the row icon, logs an
 * analytics event and notifies the adapter. The new drawable id is stored back into the IntRef, so
 * the ref holds the id set here afterwards. The event to log comes from a two-level lookup in the
 * item's iconMap: first by the adapter's screenId, then by the new favorite value.
 */
package app.datalog.adapter;

import android.content.res.Resources;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.model.OverlayLogData;
import app.ui.binding.RelativeRowBinding;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class IconToggleListener implements View.OnClickListener {
    public final OverlayLogData logData;
    /**
     * Holder for the row's current icon drawable id, overwritten on every click.
     */
    public final Ref.IntRef iconResId;
    public final RelativeRowBinding binding;
    public final LogDataListAdapter owner;

    @Override
    public final void onClick(View view) {
        OverlayLogData overlayLogData = this.logData;
        Ref.IntRef intRef = this.iconResId;
        RelativeRowBinding relativeRowBinding = this.binding;
        LogDataListAdapter logDataListAdapter = this.owner;
        Intrinsics.checkNotNullParameter(overlayLogData, "$logData");
        Intrinsics.checkNotNullParameter(intRef, "$resId");
        Intrinsics.checkNotNullParameter(relativeRowBinding, "$this_apply");
        Intrinsics.checkNotNullParameter(logDataListAdapter, "this$0");
        boolean z2 = !overlayLogData.favorite;
        overlayLogData.favorite = z2;
        // Picks one of two drawables by the new favorite value.
        intRef.element = z2 ? 2131230882 : 2131230880;
        // Loads the drawable with no theme, using the adapter's context for resources.
        relativeRowBinding.icon.setImageDrawable(ResourcesCompat.getDrawable(logDataListAdapter.context.getResources(), intRef.element, (Resources.Theme) null));
        Analytics analytics = Analytics.INSTANCE;
        Object obj = overlayLogData.iconMap.get(logDataListAdapter.screenId);
        // Both lookups must find an entry: a missing screen id or a missing true/false key throws
        // here instead of skipping the event.
        Intrinsics.checkNotNull(obj);
        Object obj2 = ((Map) obj).get(Boolean.valueOf(overlayLogData.favorite));
        Intrinsics.checkNotNull(obj2);
        analytics.logControlUse((UiElementId) obj2);
        // The callback receives the item after its flag has already changed.
        logDataListAdapter.onItemTapped.invoke(overlayLogData);
    }

    public IconToggleListener(OverlayLogData overlayLogData, Ref.IntRef intRef, RelativeRowBinding relativeRowBinding, LogDataListAdapter logDataListAdapter) {
        this.logData = overlayLogData;
        this.iconResId = intRef;
        this.binding = relativeRowBinding;
        this.owner = logDataListAdapter;
    }
}
