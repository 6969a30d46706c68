/*
 * Holds the navigation arguments for the personal-info consent screen. The single required
 * boolean, isLogin, is kept in a map and read from a Bundle by fromBundle. Equality, hash code and
 * text form all depend only on isLogin.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class PersonalInfoConsentFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap<>();

    @SuppressWarnings("unchecked")
    public static PersonalInfoConsentFragmentArgs fromBundle(Bundle bundle) {
        PersonalInfoConsentFragmentArgs __result = new PersonalInfoConsentFragmentArgs();
        // Sets the bundle's class loader to this class's loader before any value is read from the
        // bundle.
        bundle.setClassLoader(PersonalInfoConsentFragmentArgs.class.getClassLoader());
        // isLogin has no default, so a bundle without it is rejected with
        // IllegalArgumentException.
        if (bundle.containsKey("isLogin")) {
            boolean isLogin;
            isLogin = bundle.getBoolean("isLogin");
            __result.arguments.put("isLogin", isLogin);
        } else {
            throw new IllegalArgumentException("Required argument \"isLogin\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public boolean getIsLogin() {
        // Unboxes the stored Boolean. This relies on the key being present, which fromBundle
        // guarantees.
        return (boolean) this.arguments.get("isLogin");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object != null && PersonalInfoConsentFragmentArgs.class == object.getClass()) {
            PersonalInfoConsentFragmentArgs that = (PersonalInfoConsentFragmentArgs) object;
            // Two instances are equal only when both have or both lack the key, and their isLogin
            // values agree.
            if (this.arguments.containsKey("isLogin") != that.arguments.containsKey("isLogin")) {
                return false;
            }
            if (getIsLogin() != that.getIsLogin()) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public int hashCode() {
        int __result = 1;
        // Computed as 31 * 1 plus 1 or 0, so the hash is 32 for true and 31 for false.
        __result = 31 * __result + (getIsLogin() ? 1 : 0);
        return __result;
    }

    @Override
    public String toString() {
        return "PersonalInfoConsentFragmentArgs{"
                + "isLogin=" + getIsLogin()
                + "}";
    }
}
