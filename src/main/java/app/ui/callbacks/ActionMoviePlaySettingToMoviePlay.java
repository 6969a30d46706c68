/*
 * Packages a movie id and three non-null object values as navigation arguments for the move from
 * the movie play settings to movie playback, identified by
 * R.id.action_movie_play_setting_to_movie_play. The constructor writes all four values into the
 * public arguments map. getArguments turns that map into a Bundle, and the getters, equals,
 * hashCode and toString read it back by the same literal keys. Those keys have to stay identical
 * in every method for the getters and the Bundle to see the stored values.
 */
package app.ui.callbacks;

import android.os.Bundle;
import android.os.Parcelable;
import androidx.navigation.NavDirections;

import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType;
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode;
import com.dalbetec.hondalogr_ext.enum_class.MovieType;

import java.io.Serializable;
import java.util.HashMap;

import jp.co.honda.logr2.R;

public class ActionMoviePlaySettingToMoviePlay
implements NavDirections {
    /**
     * Holds a boxed Long under movieId, and the three passed objects under their parameter names.
     */
    public final HashMap arguments = new HashMap();

    /**
     * movieId is a primitive and cannot be null, so only the object parameters are checked. The
     * first null throws IllegalArgumentException naming that parameter, and the later values are
     * not stored.
     */
    public ActionMoviePlaySettingToMoviePlay(long movieId, MovieType movieType, LogReferenceType movieLogReferenceType, MovieLogDisplayMode movieLogDisplayMode) {
        this.arguments.put("movieId", movieId);
        if (movieType == null) {
            throw new IllegalArgumentException("Argument \"movieType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("movieType", movieType);
        if (movieLogReferenceType == null) {
            throw new IllegalArgumentException("Argument \"movieLogReferenceType\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("movieLogReferenceType", movieLogReferenceType);
        if (movieLogDisplayMode == null) {
            throw new IllegalArgumentException("Argument \"movieLogDisplayMode\" is marked as non-null but was passed a null value.");
        }
        this.arguments.put("movieLogDisplayMode", movieLogDisplayMode);
    }

    public long getMovieId() {
        // Unboxing the stored Long throws NullPointerException, rather than returning 0, if the
        // key has been removed from the map.
        return (Long)this.arguments.get("movieId");
    }

    @Override
    public Bundle getArguments() {
        // A fresh Bundle is built on each call. Each key is copied only when present, so a removed
        // key is absent from the Bundle.
        Bundle bundle = new Bundle();
        if (this.arguments.containsKey("movieId")) {
            bundle.putLong("movieId", ((Long)this.arguments.get("movieId")).longValue());
        }
        if (this.arguments.containsKey("movieType")) {
            MovieType movieType = (MovieType)this.arguments.get("movieType");
            // Storage depends on the declared class. A Parcelable type uses putParcelable,
            // otherwise a Serializable type uses putSerializable, otherwise the call throws
            // UnsupportedOperationException naming the class. A null value would take the
            // Parcelable branch.
            if (Parcelable.class.isAssignableFrom(MovieType.class) || movieType == null) {
                bundle.putParcelable("movieType", (Parcelable)Parcelable.class.cast(movieType));
            } else if (Serializable.class.isAssignableFrom(MovieType.class)) {
                bundle.putSerializable("movieType", (Serializable)Serializable.class.cast(movieType));
            } else {
                throw new UnsupportedOperationException(MovieType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("movieLogReferenceType")) {
            LogReferenceType logReferenceType = (LogReferenceType)this.arguments.get("movieLogReferenceType");
            // Same selection as for movieType, applied to LogReferenceType under the
            // movieLogReferenceType key.
            if (Parcelable.class.isAssignableFrom(LogReferenceType.class) || logReferenceType == null) {
                bundle.putParcelable("movieLogReferenceType", (Parcelable)Parcelable.class.cast(logReferenceType));
            } else if (Serializable.class.isAssignableFrom(LogReferenceType.class)) {
                bundle.putSerializable("movieLogReferenceType", (Serializable)Serializable.class.cast(logReferenceType));
            } else {
                throw new UnsupportedOperationException(LogReferenceType.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        if (this.arguments.containsKey("movieLogDisplayMode")) {
            MovieLogDisplayMode movieLogDisplayMode = (MovieLogDisplayMode)this.arguments.get("movieLogDisplayMode");
            // Same selection again for MovieLogDisplayMode; the three blocks differ only in type
            // and key.
            if (Parcelable.class.isAssignableFrom(MovieLogDisplayMode.class) || movieLogDisplayMode == null) {
                bundle.putParcelable("movieLogDisplayMode", (Parcelable)Parcelable.class.cast(movieLogDisplayMode));
            } else if (Serializable.class.isAssignableFrom(MovieLogDisplayMode.class)) {
                bundle.putSerializable("movieLogDisplayMode", (Serializable)Serializable.class.cast(movieLogDisplayMode));
            } else {
                throw new UnsupportedOperationException(MovieLogDisplayMode.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
            }
        }
        return bundle;
    }

    public MovieLogDisplayMode getMovieLogDisplayMode() {
        return (MovieLogDisplayMode)this.arguments.get("movieLogDisplayMode");
    }

    public LogReferenceType getMovieLogReferenceType() {
        return (LogReferenceType)this.arguments.get("movieLogReferenceType");
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Remains false for a null argument, and becomes true only after all four fields agree.
        boolean bl2 = false;
        if (object != null) {
            // Requires an exact class match, so a subclass instance never equals this one, even
            // with the same arguments.
            if (ActionMoviePlaySettingToMoviePlay.class != object.getClass()) {
                return false;
            }
            object = (ActionMoviePlaySettingToMoviePlay)object;
            // For each key, presence is compared first, then the value. The id is compared as a
            // primitive long after unboxing.
            if (this.arguments.containsKey("movieId") != ((ActionMoviePlaySettingToMoviePlay)object).arguments.containsKey("movieId")) {
                return false;
            }
            if (this.getMovieId() != ((ActionMoviePlaySettingToMoviePlay)object).getMovieId()) {
                return false;
            }
            if (this.arguments.containsKey("movieType") != ((ActionMoviePlaySettingToMoviePlay)object).arguments.containsKey("movieType")) {
                return false;
            }
            // Objects are compared with equals, and two nulls count as equal.
            if (this.getMovieType() != null ? !this.getMovieType().equals(((ActionMoviePlaySettingToMoviePlay)object).getMovieType()) : ((ActionMoviePlaySettingToMoviePlay)object).getMovieType() != null) {
                return false;
            }
            if (this.arguments.containsKey("movieLogReferenceType") != ((ActionMoviePlaySettingToMoviePlay)object).arguments.containsKey("movieLogReferenceType")) {
                return false;
            }
            if (this.getMovieLogReferenceType() != null ? !this.getMovieLogReferenceType().equals(((ActionMoviePlaySettingToMoviePlay)object).getMovieLogReferenceType()) : ((ActionMoviePlaySettingToMoviePlay)object).getMovieLogReferenceType() != null) {
                return false;
            }
            if (this.arguments.containsKey("movieLogDisplayMode") != ((ActionMoviePlaySettingToMoviePlay)object).arguments.containsKey("movieLogDisplayMode")) {
                return false;
            }
            if (this.getMovieLogDisplayMode() != null ? !this.getMovieLogDisplayMode().equals(((ActionMoviePlaySettingToMoviePlay)object).getMovieLogDisplayMode()) : ((ActionMoviePlaySettingToMoviePlay)object).getMovieLogDisplayMode() != null) {
                return false;
            }
            bl2 = true;
        }
        return bl2;
    }

    public MovieType getMovieType() {
        return (MovieType)this.arguments.get("movieType");
    }

    @Override
    public int hashCode() {
        // Worked example: movieId 7 folds to 7 ^ (7 >>> 32) = 7, so the chain starts at 7 + 31 =
        // 38. Each step then multiplies by 31 and adds the next object's hash, or 0 for null,
        // ending with times 31 plus the action id. Int overflow wraps silently. Every field used
        // by equals enters the chain, so equal instances produce equal hashes.
        return (((((int)(this.getMovieId() ^ this.getMovieId() >>> 32) + 31) * 31 + (this.getMovieType() != null ? this.getMovieType().hashCode() : 0)) * 31 + (this.getMovieLogReferenceType() != null ? this.getMovieLogReferenceType().hashCode() : 0)) * 31 + (this.getMovieLogDisplayMode() != null ? this.getMovieLogDisplayMode().hashCode() : 0)) * 31 + R.id.action_movie_play_setting_to_movie_play;
    }

    @Override
    public int getActionId() {
        // This id must match the action in the navigation graph; hashCode and toString reuse the
        // same constant.
        return R.id.action_movie_play_setting_to_movie_play;
    }

    @Override
    public String toString() {
        // Produces ActionMoviePlaySettingToMoviePlay(actionId=<id>){movieId=..., movieType=...,
        // movieLogReferenceType=..., movieLogDisplayMode=...}, with each object printed through
        // its toString, or as null.
        StringBuilder stringBuilder = new StringBuilder().append("ActionMoviePlaySettingToMoviePlay(actionId=").append(R.id.action_movie_play_setting_to_movie_play).append("){movieId=");
        stringBuilder.append(this.getMovieId());
        stringBuilder.append(", movieType=");
        stringBuilder.append(this.getMovieType());
        stringBuilder.append(", movieLogReferenceType=");
        stringBuilder.append(this.getMovieLogReferenceType());
        stringBuilder.append(", movieLogDisplayMode=");
        stringBuilder.append(this.getMovieLogDisplayMode());
        stringBuilder.append("}");
        return stringBuilder.toString();
    }

}
