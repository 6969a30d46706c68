/*
 * Reads the single isLogin navigation argument of the terms country-selection screen from a Bundle
 * and gives typed access to it. equals, hashCode and toString are all based on that one value.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;


import java.util.HashMap;

public class TermsSelectCountryFragmentArgs implements NavArgs {

    public final HashMap arguments = new HashMap();

    public static TermsSelectCountryFragmentArgs fromBundle(Bundle bundle) {
        TermsSelectCountryFragmentArgs termsSelectCountryFragmentArgs = new TermsSelectCountryFragmentArgs();
        // The bundle's class loader is set to this class's loader before any value is read from
        // it.
        bundle.setClassLoader(TermsSelectCountryFragmentArgs.class.getClassLoader());
        // getBoolean returns false for an absent key, so presence is checked first; a missing
        // isLogin throws IllegalArgumentException instead of reading as false.
        if (!bundle.containsKey("isLogin")) {
            throw new IllegalArgumentException("Required argument \"isLogin\" is missing and does not have an android:defaultValue");
        }
        termsSelectCountryFragmentArgs.arguments.put("isLogin", Boolean.valueOf(bundle.getBoolean("isLogin")));
        return termsSelectCountryFragmentArgs;
    }

    public boolean isLogin() {
        // Unboxes the stored Boolean; an instance whose map has no isLogin entry throws
        // NullPointerException here.
        return ((Boolean) this.arguments.get("isLogin")).booleanValue();
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || TermsSelectCountryFragmentArgs.class != object.getClass()) {
            return false;
        }
        TermsSelectCountryFragmentArgs termsSelectCountryFragmentArgs = (TermsSelectCountryFragmentArgs) object;
        return this.arguments.containsKey("isLogin") == termsSelectCountryFragmentArgs.arguments.containsKey("isLogin") && isLogin() == termsSelectCountryFragmentArgs.isLogin();
    }

    @Override
    public int hashCode() {
        // Gives 31 for false and 32 for true.
        return 31 + (isLogin() ? 1 : 0);
    }

    @Override
    public String toString() {
        StringBuilder stringBuilderNewBuilderString = new StringBuilder("TermsSelectCountryFragmentArgs{isLogin=");
        stringBuilderNewBuilderString.append(isLogin());
        stringBuilderNewBuilderString.append("}");
        return stringBuilderNewBuilderString.toString();
    }
}
