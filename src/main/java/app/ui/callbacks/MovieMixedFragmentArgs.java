/*
 * Rebuilds the movie-mix screen's two navigation arguments, a movie id and a thumbnail file name,
 * from a Bundle. They go into a string-keyed map that the typed getters, equals, hashCode and
 * toString read.
 */
package app.ui.callbacks;

import android.os.Bundle;

import androidx.navigation.NavArgs;

import e.a.a.a.FormatUtils;

import java.util.HashMap;

public class MovieMixedFragmentArgs implements NavArgs {
    public final HashMap<String, Object> values;

    public MovieMixedFragmentArgs() {
        this.values = new HashMap<>();
    }

    public static MovieMixedFragmentArgs fromBundle(Bundle bundle) {
        MovieMixedFragmentArgs movieMixedFragmentArgs = new MovieMixedFragmentArgs();
        // If the helper reports movieId as absent, control falls to the last throw, so the missing
        // movieId is reported before anything about thumbFileName.
        if (FormatUtils.bundleContainsKey(MovieMixedFragmentArgs.class, bundle, "movieId")) {
            // The long read from the bundle, the map, the movieId key and the next key are handed
            // to putLongAndCheck. A false result leads to the missing-thumbFileName error; a true
            // one goes on to read thumbFileName.
            if (FormatUtils.putLongAndCheck(bundle.getLong("movieId"), movieMixedFragmentArgs.values, "movieId", bundle, "thumbFileName")) {
                String thumbFileName = bundle.getString("thumbFileName");
                // A thumbFileName key holding null gets its own message, distinct from the
                // missing-key one.
                if (thumbFileName != null) {
                    movieMixedFragmentArgs.values.put("thumbFileName", thumbFileName);
                    return movieMixedFragmentArgs;
                }
                throw new IllegalArgumentException("Argument \"thumbFileName\" is marked as non-null but was passed a null value.");
            }
            throw new IllegalArgumentException("Required argument \"thumbFileName\" is missing and does not have an android:defaultValue");
        }
        throw new IllegalArgumentException("Required argument \"movieId\" is missing and does not have an android:defaultValue");
    }

    public long getMovieId() {
        // Needs movieId in the map: on an instance from the no-argument constructor the entry is
        // absent, and unboxing null throws NullPointerException.
        return ((Long) this.values.get("movieId")).longValue();
    }

    public String getThumbFileName() {
        return (String) this.values.get("thumbFileName");
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj != null && MovieMixedFragmentArgs.class == obj.getClass()) {
            MovieMixedFragmentArgs movieMixedFragmentArgs = (MovieMixedFragmentArgs) obj;
            // Presence and value of movieId are compared first, then presence of thumbFileName,
            // then its value null-safely below.
            if (this.values.containsKey("movieId") != movieMixedFragmentArgs.values.containsKey("movieId") || getMovieId() != movieMixedFragmentArgs.getMovieId() || this.values.containsKey("thumbFileName") != movieMixedFragmentArgs.values.containsKey("thumbFileName")) {
                return false;
            }
            if (getThumbFileName() == null ? movieMixedFragmentArgs.getThumbFileName() != null : !getThumbFileName().equals(movieMixedFragmentArgs.getThumbFileName())) {
                return false;
            }
            return true;
        }
        return false;
    }

    public int hashCode() {
        // The long is folded by XOR of its halves, so 4294967297 (high 1, low 1) folds to 0. With
        // movieId 7 and a null thumbFileName the result is (7 + 31) * 31 + 0 = 1178.
        return (((((int) (getMovieId() ^ (getMovieId() >>> 32))) + 31) * 31) + (getThumbFileName() != null ? getThumbFileName().hashCode() : 0));
    }

    public String toString() {
        StringBuilder builder = FormatUtils.newBuilderString("MovieMixedFragmentArgs{movieId=");
        builder.append(getMovieId());
        builder.append(", thumbFileName=");
        builder.append(getThumbFileName());
        builder.append("}");
        return builder.toString();
    }
}
