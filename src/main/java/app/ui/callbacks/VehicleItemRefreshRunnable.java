/*
 * Redraws the vehicle item list by telling its RecyclerView adapter that all data changed, so
 * every visible row is bound again.
 */
package app.ui.callbacks;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.binding.ListScreenBinding;

import com.dalbetec.hondalogr_ext.fragment.VehicleItemSettingFragment;

import kotlin.jvm.internal.Intrinsics;

public final class VehicleItemRefreshRunnable implements Runnable {
    public final VehicleItemSettingFragment fragment;

    public VehicleItemRefreshRunnable(VehicleItemSettingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        VehicleItemSettingFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListScreenBinding binding = fragment.binding;

        // The fragment's binding must be set when this runs; if it is not, the lateinit error is
        // thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        }

        RecyclerView.Adapter adapter = binding.list.getAdapter();

        // With no adapter attached, the run does nothing.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }
}
