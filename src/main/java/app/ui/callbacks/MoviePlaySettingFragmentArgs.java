/*
 * Holds the two navigation arguments of a movie setting screen, movieId and thumbFileName.
 * fromBundle fills the map and throws when either key is missing or the file name is null; the
 * getters then read those entries back. equals, hashCode and toString cover both values through
 * the getters, so instances compare by value.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import java.util.HashMap;

public class MoviePlaySettingFragmentArgs implements NavArgs {
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static MoviePlaySettingFragmentArgs fromBundle(Bundle bundle) {
        MoviePlaySettingFragmentArgs __result = new MoviePlaySettingFragmentArgs();
        // Sets the class loader before reading, as with the other argument parsers, so bundle
        // contents unmarshal with this app's classes.
        bundle.setClassLoader(MoviePlaySettingFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("movieId")) {
            // Called only after containsKey, so an absent movieId throws instead of defaulting to
            // 0.
            long movieId = bundle.getLong("movieId");
            __result.arguments.put("movieId", movieId);
        } else {
            throw new IllegalArgumentException("Required argument \"movieId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("thumbFileName")) {
            String thumbFileName = bundle.getString("thumbFileName");
            // A present key holding null is rejected, so getThumbFileName never returns null on an
            // instance built by fromBundle.
            if (thumbFileName == null) {
                throw new IllegalArgumentException("Argument \"thumbFileName\" is marked as non-null but was passed a null value.");
            }
            __result.arguments.put("thumbFileName", thumbFileName);
        } else {
            throw new IllegalArgumentException("Required argument \"thumbFileName\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getMovieId() {
        // Unboxes the Long stored by fromBundle.
        return (long) arguments.get("movieId");
    }

    @SuppressWarnings("unchecked")
    public String getThumbFileName() {
        return (String) arguments.get("thumbFileName");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MoviePlaySettingFragmentArgs.class != object.getClass()) {
            return false;
        }
        MoviePlaySettingFragmentArgs that = (MoviePlaySettingFragmentArgs) object;
        // Compares key presence before comparing values, returning false as soon as either
        // argument differs.
        if (arguments.containsKey("movieId") != that.arguments.containsKey("movieId")) {
            return false;
        }
        if (getMovieId() != that.getMovieId()) {
            return false;
        }
        if (arguments.containsKey("thumbFileName") != that.arguments.containsKey("thumbFileName")) {
            return false;
        }
        // Null-safe string comparison: equal when both are null, otherwise String.equals decides.
        if (getThumbFileName() != null ? !getThumbFileName().equals(that.getThumbFileName()) : that.getThumbFileName() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // XOR of the high and low 32 bits folds the long into an int; for example, movieId 7 with
        // a null thumbFileName gives 31 * 1 + 7 = 38, then 31 * 38 + 0 = 1178.
        result = 31 * result + (int)(getMovieId() ^ (getMovieId() >>> 32));
        result = 31 * result + (getThumbFileName() != null ? getThumbFileName().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "MoviePlaySettingFragmentArgs{"
                + "movieId=" + getMovieId()
                + ", thumbFileName=" + getThumbFileName()
                + "}";
    }
}
