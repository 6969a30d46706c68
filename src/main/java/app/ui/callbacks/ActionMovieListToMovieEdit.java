/*
 * Bundles the navigation arguments for one action: a movie id and a non-null movie type. The
 * constructor stores both in the arguments map. getArguments, the getters, equals, hashCode and
 * toString all read that map, so the keys "movieId" and "movieType" must be spelled the same
 * everywhere. getActionId, hashCode and toString share a single action id resource constant.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.MovieType;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

import e.a.a.a.FormatUtils;

public class ActionMovieListToMovieEdit implements NavDirections {
    /**
     * Untyped map of boxed values. The getters cast on read, so a value stored under the wrong
     * type fails there with ClassCastException.
     */
    public final HashMap arguments = new HashMap();

    /**
     * The marker parameter is never read. A null movieType throws IllegalArgumentException, so any
     * constructed instance holds both keys.
     */
    public ActionMovieListToMovieEdit(long movieId, MovieType movieType, NoArgsMarker marker) {
        this.arguments.put("movieId", Long.valueOf(movieId));
        if (movieType != null) {
            this.arguments.put("movieType", movieType);
            return;
        }
        throw new IllegalArgumentException("Argument \"movieType\" is marked as non-null but was passed a null value.");
    }

    public long getMovieId() {
        // Unboxes without a null check. This relies on the constructor having stored the key.
        return ((Long) this.arguments.get("movieId")).longValue();
    }

    @Override
    public Bundle getArguments() {
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("movieId")) {
            bundle.putLong("movieId", ((Long) this.arguments.get("movieId")).longValue());
        }
        if (this.arguments.containsKey("movieType")) {
            MovieType movieType = (MovieType) this.arguments.get("movieType");
            // A non-null value of a non-Parcelable type goes to putSerializable if MovieType is
            // Serializable, and otherwise throws. Parcelable types go to putParcelable, and so
            // does a null value.
            if (!Parcelable.class.isAssignableFrom(MovieType.class) && movieType != null) {
                if (Serializable.class.isAssignableFrom(MovieType.class)) {
                    bundle.putSerializable("movieType", (Serializable) Serializable.class.cast(movieType));
                } else {
                    throw new UnsupportedOperationException(FormatUtils.appendClassNameWith(MovieType.class, new StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."));
                }
            } else {
                bundle.putParcelable("movieType", (Parcelable) Parcelable.class.cast(movieType));
            }
        }
        return bundle;
    }

    public MovieType getMovieType() {
        return (MovieType) this.arguments.get("movieType");
    }

    public boolean equals(Object obj) {
        boolean movieTypeEquals;
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj != null) {
            Class<?> otherClass = obj.getClass();
            Class thisClass = ActionMovieListToMovieEdit.class;
            if (thisClass == otherClass) {
                ActionMovieListToMovieEdit actionMovieListToMovieEdit = (ActionMovieListToMovieEdit) obj;
                // Both instances hold both keys after construction, so the id decides first. The
                // type is then compared with null matching null.
                if (this.arguments.containsKey("movieId") != actionMovieListToMovieEdit.arguments.containsKey("movieId") || getMovieId() != actionMovieListToMovieEdit.getMovieId() || this.arguments.containsKey("movieType") != actionMovieListToMovieEdit.arguments.containsKey("movieType")) {
                    return false;
                }
                if (getMovieType() != null) {
                    movieTypeEquals = getMovieType().equals(actionMovieListToMovieEdit.getMovieType());
                } else {
                    movieTypeEquals = actionMovieListToMovieEdit.getMovieType() == null;
                }
                if (!movieTypeEquals) {
                    return false;
                }
                return result;
            }
        }
        return false;
    }

    public int hashCode() {
        // XOR folds the id's upper 32 bits into its lower bits. For example, movieId 5 gives (5 ^
        // 0) = 5 and a first argument of (5 + 31) * 31 = 1116. The type hash, 31 and the action id
        // are then passed to the helper.
        return FormatUtils.scaleAndOffset((((int) (getMovieId() ^ (getMovieId() >>> 32))) + 31) * 31, getMovieType() != null ? getMovieType().hashCode() : 0, 31, R.id.action_movie_list_to_movie_edit);
    }

    public String toString() {
        StringBuilder builder = FormatUtils.newBuilderStringIntString("ActionMovieListToMovieEdit(actionId=", R.id.action_movie_list_to_movie_edit, "){movieId=");
        builder.append(getMovieId());
        builder.append(", movieType=");
        builder.append(getMovieType());
        builder.append("}");
        return builder.toString();
    }

    @Override
    public int getActionId() {
        return R.id.action_movie_list_to_movie_edit;
    }
}
