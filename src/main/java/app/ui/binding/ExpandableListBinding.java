/*
 * Holds the views of one date group in the movie list: a title, an arrow icon, an
 * ExpandableLayout, a container and a RecyclerView. bind looks each one up under an already
 * inflated root and passes them to the constructor in a fixed order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import net.cachapa.expandablelayout.ExpandableLayout;

import jp.co.honda.logr2.R;

public final class ExpandableListBinding {
    public final RelativeLayout root;

    public final ImageView icon;
    public final ExpandableLayout expandable;
    public final RelativeLayout container;
    public final RecyclerView recycler;
    public final TextView title;

    public ExpandableListBinding(RelativeLayout rootView, ImageView icon, LinearLayout linearLayout, ExpandableLayout expandable, RelativeLayout container, RecyclerView recycler, TextView title) {
        this.root = rootView;
        this.icon = icon;
        this.expandable = expandable;
        this.container = container;
        this.recycler = recycler;
        this.title = title;
    }

    /** Binds an inflated item_movie_date_list. */
    public static ExpandableListBinding bind(View root) {
        // movie_date_arrow_image becomes icon, movie_date_expandable_layout becomes expandable and
        // movie_date_recycler becomes recycler. The movie_date_linear_layout lookup only fills the
        // constructor's LinearLayout parameter. The root cast throws ClassCastException unless
        // root is a RelativeLayout, and any absent ID leaves its field null.
        return new ExpandableListBinding((RelativeLayout) root,
            root.findViewById(R.id.movie_date_arrow_image),
            root.findViewById(R.id.movie_date_linear_layout),
            root.findViewById(R.id.movie_date_expandable_layout),
            root.findViewById(R.id.movie_date_container),
            root.findViewById(R.id.movie_date_recycler),
            root.findViewById(R.id.movie_date_title));
    }
}
