package com.dalbetec.hondalogr_ext.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import app.ui.callbacks.ActionMovieListToMoviePlay
import com.dalbetec.hondalogr_ext.enum_class.LogReferenceType
import com.dalbetec.hondalogr_ext.enum_class.MovieLogDisplayMode
import com.dalbetec.hondalogr_ext.enum_class.MovieType
import jp.co.honda.logr2.R

/** The movie list's actions (nav_movie.xml) with their arguments. */
class MovieListFragmentDirections private constructor() {

    /** An action whose arguments are a movie and its thumbnail's file name. */
    private data class ActionWithMovie(
        val movieId: Long,
        val thumbFileName: String,
        private val id: Int
    ) : NavDirections {
        override fun getActionId(): Int = id

        override fun getArguments(): Bundle = Bundle().apply {
            putLong("movieId", movieId)
            putString("thumbFileName", thumbFileName)
        }
    }

    /** The edit screen's action: a movie and its type. */
    private data class ActionMovieListToMovieEdit(val movieId: Long, val movieType: MovieType) : NavDirections {
        override fun getActionId(): Int = R.id.action_movie_list_to_movie_edit

        override fun getArguments(): Bundle = Bundle().apply {
            putLong("movieId", movieId)
            putSerializable("movieType", movieType)
        }
    }

    companion object {
        fun actionMovieListToMoviePlaySetting(movieId: Long, thumbFileName: String): NavDirections =
            ActionWithMovie(movieId, thumbFileName, R.id.action_movie_list_to_movie_play_setting)

        fun actionMovieListToMovieMixed(movieId: Long, thumbFileName: String): NavDirections =
            ActionWithMovie(movieId, thumbFileName, R.id.action_movie_list_to_movie_mixed)

        fun actionMovieListToMovieEdit(movieId: Long, movieType: MovieType): NavDirections =
            ActionMovieListToMovieEdit(movieId, movieType)

        fun actionMovieListToMoviePlay(
            movieId: Long,
            movieType: MovieType,
            movieLogReferenceType: LogReferenceType,
            movieLogDisplayMode: MovieLogDisplayMode
        ): NavDirections =
            ActionMovieListToMoviePlay(movieId, movieType, movieLogReferenceType, movieLogDisplayMode)
    }
}
