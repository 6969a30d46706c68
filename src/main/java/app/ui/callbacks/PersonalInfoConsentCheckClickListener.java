/*
 * Toggles personal information consent on each tap of the check. Each tap logs which way it went,
 * switches the icon between two drawable resources, stores the flag in the view model and enables
 * the button only while consent is given.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.screen.UiElementId;
import app.ui.binding.ScrollPanelBinding;
import com.dalbetec.hondalogr_ext.fragment.PersonalInfoConsentFragment;

public final class PersonalInfoConsentCheckClickListener implements View.OnClickListener {

    public final PersonalInfoConsentFragment fragment;

    public PersonalInfoConsentCheckClickListener(PersonalInfoConsentFragment personalInfoConsentFragment) {
        this.fragment = personalInfoConsentFragment;
    }

    @Override
    public final void onClick(View view) {
        PersonalInfoConsentFragment fragment = this.fragment;
        int noFlags = PersonalInfoConsentFragment.NO_FLAGS;
        // The current flag decides the branch, so every tap flips it: consent is withdrawn with
        // the button disabled, or given with the button enabled.
        if (fragment.getViewModel().getConsented()) {
            Analytics analytics = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.PERSONAL_INFO_CHECK_OFF);
            ScrollPanelBinding scrollPanelBinding = fragment.binding;
            // In both branches the icon is set first, then the flag, then the button, so the
            // button state matches the flag afterwards.
            scrollPanelBinding.icon.setImageResource(2131230880);
            fragment.getViewModel().setConsented(false);
            ScrollPanelBinding scrollPanelBinding2 = fragment.binding;
            scrollPanelBinding2.button.setEnabled(false);
        } else {
            Analytics analytics2 = Analytics.INSTANCE;
            Analytics.INSTANCE.logControlUse(UiElementId.PERSONAL_INFO_CHECK_ON);
            ScrollPanelBinding scrollPanelBinding3 = fragment.binding;
            scrollPanelBinding3.icon.setImageResource(2131230882);
            fragment.getViewModel().setConsented(true);
            ScrollPanelBinding scrollPanelBinding4 = fragment.binding;
            scrollPanelBinding4.button.setEnabled(true);
        }
    }
}
