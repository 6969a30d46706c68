/*
 * On the keyboard's Done action in the location-register input, hides the keyboard and removes the
 * input overlay from the layout.
 */
package app.ui.callbacks;

import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import app.ui.binding.LocationRegisterBinding;

import com.dalbetec.hondalogr_ext.fragment.LocationRegisterFragment;

public final class LocationRegisterEditorListener implements TextView.OnEditorActionListener {
    public final LocationRegisterFragment fragment;
    public final LocationRegisterBinding binding;

    public LocationRegisterEditorListener(LocationRegisterFragment fragment, LocationRegisterBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            fragment.hideKeyboard();
            binding.inputOverlay.setVisibility(View.GONE);
        }
        // Returns true for every action, including ones other than Done, so the event is reported
        // as consumed and the default editor handling does not run.
        return true;
    }
}
