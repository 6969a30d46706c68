/*
 * Shows the location register screen's clear button when the watched view gains focus. Losing
 * focus changes nothing, so once shown the button stays visible.
 */
package app.ui.callbacks;

import android.view.View;

import app.ui.binding.LocationRegisterBinding;

import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

import kotlin.jvm.internal.Intrinsics;

public final class LocationRegisterFocusListener implements View.OnFocusChangeListener {
    public final LocationRegisterFragment fragment;

    public LocationRegisterFocusListener(LocationRegisterFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        LocationRegisterFragment locationRegisterFragment = this.fragment;
        Intrinsics.checkNotNullParameter(locationRegisterFragment, "this$0");
        if (z) {
            // The binding is read only on focus gain. If it has not been set by then, the Kotlin
            // check throws.
            LocationRegisterBinding locationRegisterBinding = locationRegisterFragment.binding;
            if (locationRegisterBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                locationRegisterBinding = null;
            }
            locationRegisterBinding.clearButton.setVisibility(0);
        }
    }
}
