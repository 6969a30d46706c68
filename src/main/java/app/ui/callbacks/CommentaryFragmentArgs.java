/*
 * Reads a commentary screen's navigation arguments from a Bundle: an optional int page, which
 * defaults to 0, and a required non-null url. Only fromBundle fills the arguments map. The
 * getters, equals, hashCode and toString read it back.
 */
package app.ui.callbacks;

import android.os.Bundle;
import androidx.navigation.NavArgs;

import java.util.HashMap;


public class CommentaryFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    public static CommentaryFragmentArgs fromBundle(Bundle bundle) {
        CommentaryFragmentArgs commentaryFragmentArgs = new CommentaryFragmentArgs();
        if (bundle.containsKey("page")) {
            commentaryFragmentArgs.arguments.put("page", Integer.valueOf(bundle.getInt("page")));
        } else {
            // A missing page is stored as 0, so getPage has a value to unbox.
            commentaryFragmentArgs.arguments.put("page", 0);
        }
        // A missing url key and an explicitly null url both throw IllegalArgumentException, each
        // with its own message.
        if (!bundle.containsKey("url")) {
            throw new IllegalArgumentException("Required argument \"url\" is missing and does not have an android:defaultValue");
        }
        String string = bundle.getString("url");
        if (string != null) {
            commentaryFragmentArgs.arguments.put("url", string);
            return commentaryFragmentArgs;
        }
        throw new IllegalArgumentException("Argument \"url\" is marked as non-null but was passed a null value.");
    }

    public int getPage() {
        return ((Integer) this.arguments.get("page")).intValue();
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
            Class thisClass = CommentaryFragmentArgs.class;
            if (thisClass == otherClass) {
                CommentaryFragmentArgs commentaryFragmentArgs = (CommentaryFragmentArgs) obj;
                // Page presence and value are compared first, then url presence. The url value is
                // compared last, with null matching null.
                if (this.arguments.containsKey("page") != commentaryFragmentArgs.arguments.containsKey("page") || getPage() != commentaryFragmentArgs.getPage() || this.arguments.containsKey("url") != commentaryFragmentArgs.arguments.containsKey("url")) {
                    return false;
                }
                if (getUrl() != null) {
                    urlEquals = getUrl().equals(commentaryFragmentArgs.getUrl());
                } else {
                    urlEquals = commentaryFragmentArgs.getUrl() == null;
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
        // Example: page 2 with a null url hashes to (2 + 31) * 31 = 1023.
        int pageHash = (getPage() + 31) * 31;
        return (getUrl() != null ? getUrl().hashCode() : 0) + pageHash;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("CommentaryFragmentArgs{page=");
        builder.append(getPage());
        builder.append(", url=");
        builder.append(getUrl());
        builder.append("}");
        return builder.toString();
    }
}
