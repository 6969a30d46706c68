/*
 * Holds a manual screen's single navigation argument, a required non-null url. fromBundle reads it
 * from a Bundle into the arguments map, and getUrl, equals, hashCode and toString read from that
 * map.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;


public class ManualFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static ManualFragmentArgs fromBundle(Bundle bundle) {
        ManualFragmentArgs manualFragmentArgs = new ManualFragmentArgs();
        // A missing key and a null value both throw IllegalArgumentException, each with its own
        // message.
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("url");
        if (string != null) {
            manualFragmentArgs.arguments.put("url", string);
            return manualFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }

    public String getUrl() {
        return (String) this.arguments.get("url");
    }

    public boolean equals(Object obj) {
        boolean urlEquals;
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> otherClass = obj.getClass();
            Class thisClass = ManualFragmentArgs.class;
            if (thisClass == otherClass) {
                ManualFragmentArgs manualFragmentArgs = (ManualFragmentArgs) obj;
                // Equal only when both instances have the url key, or both lack it, and the urls
                // match, with null matching null.
                if (this.arguments.containsKey("url") != manualFragmentArgs.arguments.containsKey("url")) {
                    return false;
                }
                if (getUrl() != null) {
                    urlEquals = getUrl().equals(manualFragmentArgs.getUrl());
                } else {
                    urlEquals = manualFragmentArgs.getUrl() == null;
                }
                if (!urlEquals) {
                    return false;
                }
                return result;
            }
        }
        return false;
    }

    public int hashCode() {
        // A null url hashes to 31. Otherwise the result is 31 plus the string's hash, and the
        // addition wraps on int overflow.
        return 31 + (getUrl() != null ? getUrl().hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("ManualFragmentArgs{url=");
        builder.append(getUrl());
        builder.append("}");
        return builder.toString();
    }
}
