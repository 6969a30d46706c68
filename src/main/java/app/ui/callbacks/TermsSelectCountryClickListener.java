/*
 * Opens a country picker on the terms country selection screen: it logs the tap, passes the
 * selectable countries and a selection action to ItemPickerDialog, then shows a new dialog.
 */
package app.ui.callbacks;

import android.view.View;

import app.analytics.Analytics;
import app.model.Country;
import app.screen.UiElementId;

import com.dalbetec.hondalogr_ext.fragment.TermsSelectCountryFragment;

import kotlin.jvm.internal.Intrinsics;

import app.dialog.ItemPickerDialog;

public final class TermsSelectCountryClickListener implements View.OnClickListener {
    public final TermsSelectCountryFragment fragment;

    public TermsSelectCountryClickListener(TermsSelectCountryFragment termsSelectCountryFragment) {
        this.fragment = termsSelectCountryFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        TermsSelectCountryFragment termsSelectCountryFragment = this.fragment;
        int i = TermsSelectCountryFragment.DEFAULT_INDEX;
        Intrinsics.checkNotNullParameter(termsSelectCountryFragment, "this$0");
        Analytics analytics = Analytics.INSTANCE;
        Analytics.INSTANCE.logControlUse(UiElementId.TERMS_SELECT_COUNTRY);
        ItemPickerDialog.Companion companion = ItemPickerDialog.Companion;
        // Copies the selectable countries into an array; an empty list gives an empty array, and
        // the dialog is still shown.
        Country[] array = termsSelectCountryFragment.getSelectableCountries().toArray(new Country[0]);
        TermsSelectCountryAction termsSelectCountryAction = new TermsSelectCountryAction(termsSelectCountryFragment);
        Intrinsics.checkNotNullParameter(array, "countryList");
        // The items and callback go into static fields shared by every picker, so they must be set
        // before show, and another click overwrites them.
        ItemPickerDialog.items = array;
        ItemPickerDialog.onSelected = termsSelectCountryAction;
        // The fragment's country select tag becomes the dialog's tag in the parent fragment
        // manager.
        new ItemPickerDialog().show(termsSelectCountryFragment.getParentFragmentManager(), termsSelectCountryFragment.getCountrySelectTag());
    }
}
