/*
 * Inflates one row of the lap list and holds its checkbox, detail and rank icons, its container
 * and its lap number, time, score and rank texts. inflate passes the caller's parent and attach
 * flag straight to LayoutInflater, then looks each view up under whatever view LayoutInflater
 * returned.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import jp.co.honda.logr2.R;

public final class RelativeInfoBinding2 {
    public final RelativeLayout root;

    public final ImageView checkboxLapItem;
    public final ImageView detailIcon;
    public final RelativeLayout container;
    public final TextView lapNumberText;
    public final TextView lapTimeText;
    public final TextView lapScoreText;
    public final ImageView rankIcon;
    public final TextView rankNumber;

    /**
     * checkboxLapItem, detailIcon and rankIcon are ImageViews, and lapNumberText, lapTimeText, lapScoreText and rankNumber are
     * TextViews. Each one is identified only by its position in the argument list.
     */
    public RelativeInfoBinding2(RelativeLayout rootView, ImageView checkboxLapItem, ImageView detailIcon, RelativeLayout container, TextView lapNumberText, TextView lapTimeText, TextView lapScoreText, ImageView rankIcon, TextView rankNumber) {
        this.root = rootView;
        this.checkboxLapItem = checkboxLapItem;
        this.detailIcon = detailIcon;
        this.container = container;
        this.lapNumberText = lapNumberText;
        this.lapTimeText = lapTimeText;
        this.lapScoreText = lapScoreText;
        this.rankIcon = rankIcon;
        this.rankNumber = rankNumber;
    }

    /** Inflates R.layout.item_data_lap_list, a row of the lap list. */
    public static RelativeInfoBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is true, LayoutInflater returns parent rather than the new row. The
        // RelativeLayout cast then applies to parent, and the lookups search all of parent's
        // children. When it is false, the row's own root is returned and parent only supplies its
        // layout params.
        View view = inflater.inflate(R.layout.item_data_lap_list, parent, attachToParent);
        // The lookups follow the constructor's parameter order. Any absent ID leaves its field
        // null, because nothing here checks the results.
        return new RelativeInfoBinding2((RelativeLayout) view, view.findViewById(R.id.checkbox_lap_item), view.findViewById(R.id.detail_icon),
                view.findViewById(R.id.container), view.findViewById(R.id.lap_number_text), view.findViewById(R.id.lap_time_text),
                view.findViewById(R.id.lap_score_text), view.findViewById(R.id.rank_icon), view.findViewById(R.id.rank_number));
    }
}
