/*
 * Holds the four navigation arguments of a movie playback screen: a movieId plus movieType,
 * movieLogReferenceType and movieLogDisplayMode. fromBundle builds an instance by reading each key
 * in turn, throwing if a key is missing, if a value is null, or if the value's type cannot be
 * stored in a Bundle. The getters read back from the shared map, and equals, hashCode and toString
 * all go through those getters, so two instances with the same four values compare equal and hash
 * alike.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;

import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType;
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode;
import com.dalbetec.hondalogr_ext.enum_class.MovieType;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class MoviePlayFragmentArgs implements NavArgs {
    /**
     * Maps each argument name to its value: a boxed Long under movieId and one instance of the
     * matching type under each other key.
     */
    public final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    public static MoviePlayFragmentArgs fromBundle(Bundle bundle) {
        MoviePlayFragmentArgs __result = new MoviePlayFragmentArgs();
        // The class loader is set before any read so that serialized or parcelled values of the
        // three types can be resolved when the bundle unmarshals.
        bundle.setClassLoader(MoviePlayFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("movieId")) {
            // Read only after containsKey succeeds; getLong alone would return 0 for an absent key
            // and hide the error.
            long movieId = bundle.getLong("movieId");
            __result.arguments.put("movieId", movieId);
        } else {
            throw new IllegalArgumentException("Required argument \"movieId\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("movieType")) {
            // Checked on the class, not on the stored value: if MovieType is Parcelable or
            // Serializable (every Java enum is Serializable), the value is read; otherwise the
            // type itself is unsupported and the else branch throws.
            if (Parcelable.class.isAssignableFrom(MovieType.class) || Serializable.class.isAssignableFrom(MovieType.class)) {
                // bundle.get returns Object, so a value of a different type under this key makes
                // the cast throw ClassCastException.
                MovieType movieType = (MovieType) bundle.get("movieType");
                // A key present with a null value is treated as an error, like an absent key but
                // with its own message.
                if (movieType == null) {
                    throw new IllegalArgumentException("Argument \"movieType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("movieType", movieType);
            } else {
                throw new UnsupportedOperationException(MovieType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"movieType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("movieLogReferenceType")) {
            // Same class-level check and null rejection as for movieType, applied to the log
            // reference type.
            if (Parcelable.class.isAssignableFrom(LogReferenceType.class) || Serializable.class.isAssignableFrom(LogReferenceType.class)) {
                LogReferenceType movieLogReferenceType = (LogReferenceType) bundle.get("movieLogReferenceType");
                if (movieLogReferenceType == null) {
                    throw new IllegalArgumentException("Argument \"movieLogReferenceType\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("movieLogReferenceType", movieLogReferenceType);
            } else {
                throw new UnsupportedOperationException(LogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"movieLogReferenceType\" is missing and does not have an android:defaultValue");
        }
        if (bundle.containsKey("movieLogDisplayMode")) {
            // The display mode follows the same read, cast and null-check sequence, and it is the
            // last step before the instance is returned.
            if (Parcelable.class.isAssignableFrom(MovieLogDisplayMode.class) || Serializable.class.isAssignableFrom(MovieLogDisplayMode.class)) {
                MovieLogDisplayMode movieLogDisplayMode = (MovieLogDisplayMode) bundle.get("movieLogDisplayMode");
                if (movieLogDisplayMode == null) {
                    throw new IllegalArgumentException("Argument \"movieLogDisplayMode\" is marked as non-null but was passed a null value.");
                }
                __result.arguments.put("movieLogDisplayMode", movieLogDisplayMode);
            } else {
                throw new UnsupportedOperationException(MovieLogDisplayMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        } else {
            throw new IllegalArgumentException("Required argument \"movieLogDisplayMode\" is missing and does not have an android:defaultValue");
        }
        return __result;
    }

    public long getMovieId() {
        // Unboxes the Long that fromBundle stored, so movieId must have been read into the map
        // first.
        return (long) arguments.get("movieId");
    }

    @SuppressWarnings("unchecked")
    public MovieType getMovieType() {
        return (MovieType) arguments.get("movieType");
    }

    @SuppressWarnings("unchecked")
    public LogReferenceType getMovieLogReferenceType() {
        return (LogReferenceType) arguments.get("movieLogReferenceType");
    }

    @SuppressWarnings("unchecked")
    public MovieLogDisplayMode getMovieLogDisplayMode() {
        return (MovieLogDisplayMode) arguments.get("movieLogDisplayMode");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || MoviePlayFragmentArgs.class != object.getClass()) {
            return false;
        }
        MoviePlayFragmentArgs that = (MoviePlayFragmentArgs) object;
        // Compares key presence and then the value for each argument, in the order fromBundle
        // reads them, and returns false at the first difference.
        if (arguments.containsKey("movieId") != that.arguments.containsKey("movieId")) {
            return false;
        }
        if (getMovieId() != that.getMovieId()) {
            return false;
        }
        if (arguments.containsKey("movieType") != that.arguments.containsKey("movieType")) {
            return false;
        }
        // Null-safe: two nulls are equal; otherwise the stored value's equals decides.
        if (getMovieType() != null ? !getMovieType().equals(that.getMovieType()) : that.getMovieType() != null) {
            return false;
        }
        if (arguments.containsKey("movieLogReferenceType") != that.arguments.containsKey("movieLogReferenceType")) {
            return false;
        }
        if (getMovieLogReferenceType() != null ? !getMovieLogReferenceType().equals(that.getMovieLogReferenceType()) : that.getMovieLogReferenceType() != null) {
            return false;
        }
        if (arguments.containsKey("movieLogDisplayMode") != that.arguments.containsKey("movieLogDisplayMode")) {
            return false;
        }
        if (getMovieLogDisplayMode() != null ? !getMovieLogDisplayMode().equals(that.getMovieLogDisplayMode()) : that.getMovieLogDisplayMode() != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = 1;
        // Folds the 64-bit id into an int by XORing its high and low halves; for example, movieId
        // 5 has a high half of 0, so it contributes 5, and the result after this line is 31 * 1 +
        // 5 = 36.
        result = 31 * result + (int)(getMovieId() ^ (getMovieId() >>> 32));
        // Each later field multiplies the running result by 31 before adding its own hash, with
        // null adding 0, so swapping two values changes the hash.
        result = 31 * result + (getMovieType() != null ? getMovieType().hashCode() : 0);
        result = 31 * result + (getMovieLogReferenceType() != null ? getMovieLogReferenceType().hashCode() : 0);
        result = 31 * result + (getMovieLogDisplayMode() != null ? getMovieLogDisplayMode().hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Built from the getters, so the three non-id values print through their own toString.
        return "MoviePlayFragmentArgs{"
                + "movieId=" + getMovieId()
                + ", movieType=" + getMovieType()
                + ", movieLogReferenceType=" + getMovieLogReferenceType()
                + ", movieLogDisplayMode=" + getMovieLogDisplayMode()
                + "}";
    }
}
