/*
 * Observes setting data and mirrors the upload communication priority onto the two icons of the
 * fragment's image row. Priority 0 shows the right icon and hides the left one. Priority 1 does
 * the reverse. Any other value leaves both icons as they are.
 */
package app.ui.callbacks;

import com.dalbetec.hondalogr_ext.data.api.setting.SettingData;
import com.dalbetec.hondalogr_ext.fragment.CommSettingFragment;

import androidx.lifecycle.Observer;

import app.ui.binding.ImageRowBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CommSettingObserver implements Observer {
    public final CommSettingFragment fragment;

    public CommSettingObserver(CommSettingFragment commSettingFragment) {
        this.fragment = commSettingFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        CommSettingFragment commSettingFragment = this.fragment;
        // The observed value must be a SettingData; anything else fails this cast with
        // ClassCastException.
        SettingData settingData = (SettingData) obj;
        int i2 = CommSettingFragment.initialState;
        Intrinsics.checkNotNullParameter(commSettingFragment, "this$0");
        int communicationPriority = settingData.getUploadSetting().getCommunicationPriority();
        if (communicationPriority != 0) {
            if (communicationPriority == 1) {
                ImageRowBinding imageRowBinding = commSettingFragment.binding;
                if (imageRowBinding != null) {
                    // 4 is View.INVISIBLE and 0 is View.VISIBLE. INVISIBLE keeps the hidden icon's
                    // layout space, so the row does not shift when the choice changes.
                    imageRowBinding.rightIcon.setVisibility(4);
                    // The binding is read again before each use. A null at either read throws
                    // UninitializedPropertyAccessException for "binding".
                    ImageRowBinding imageRowBinding2 = commSettingFragment.binding;
                    if (imageRowBinding2 != null) {
                        imageRowBinding2.leftIcon.setVisibility(0);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        } else {
            // Same null handling as the priority 1 branch, with the visibilities swapped.
            ImageRowBinding imageRowBinding3 = commSettingFragment.binding;
            if (imageRowBinding3 != null) {
                imageRowBinding3.rightIcon.setVisibility(0);
                ImageRowBinding imageRowBinding4 = commSettingFragment.binding;
                if (imageRowBinding4 != null) {
                    imageRowBinding4.leftIcon.setVisibility(4);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
    }
}
