package com.dalbetec.hondalogr_ext.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.honda.logr2.R;

/**
 * The movie list (fragment_movie_list): the record button's layout, the edit button, the recorded
 * and mixed switch buttons with the bars under them, the empty-list text and the dates' list.
 */
public final class FragmentMovieListBinding {
    public final LinearLayout root;
    public final LinearLayout photographButtonLayout;
    public final Button editButton;
    public final Button photographMovieButton;
    public final View photographMovieButtonView;
    public final Button mixedMovieButton;
    public final View mixedMovieButtonView;
    public final TextView noneMovieText;
    public final RecyclerView movieDateList;

    private FragmentMovieListBinding(@NonNull View root) {
        this.root = (LinearLayout) root;
        this.photographButtonLayout = root.findViewById(R.id.movie_list_photograph_button_layout);
        this.editButton = root.findViewById(R.id.movie_list_edit_button);
        this.photographMovieButton = root.findViewById(R.id.movie_list_photograph_movie_button);
        this.photographMovieButtonView = root.findViewById(R.id.movie_list_photograph_movie_button_view);
        this.mixedMovieButton = root.findViewById(R.id.movie_list_mixed_movie_button);
        this.mixedMovieButtonView = root.findViewById(R.id.movie_list_mixed_movie_button_view);
        this.noneMovieText = root.findViewById(R.id.movie_list_none_movie_text);
        this.movieDateList = root.findViewById(R.id.movie_date_list);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentMovieListBinding inflate(@NonNull LayoutInflater inflater) {
        return new FragmentMovieListBinding(inflater.inflate(R.layout.fragment_movie_list, null, false));
    }
}
