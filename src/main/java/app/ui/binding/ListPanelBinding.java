package app.ui.binding;

import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps six of the fourteen views passed in. cardBody, cardFooter, overlayRoot, panelBody,
 * layoutTableHeader and three of the header texts are dropped.
 */
public final class ListPanelBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout card;
    public final TextView subtitle;
    public final TextView titleText;
    public final RecyclerView list;
    public final ConstraintLayout header;

    /**
     * The five TextView parameters share a type and bind by position. Reordering them compiles but
     * changes which views titleText (first) and subtitle (fourth) hold.
     */
    public ListPanelBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout cardBody,
        @NonNull FrameLayout cardFooter,
        @NonNull ConstraintLayout cardHeader,
        @NonNull ConstraintLayout card,
        @NonNull ConstraintLayout layoutTableHeader,
        @NonNull ConstraintLayout overlayRoot,
        @NonNull ConstraintLayout panelBody,
        @NonNull TextView textTableHeader1,
        @NonNull TextView textTableHeader2,
        @NonNull TextView textTableHeader3,
        @NonNull TextView textTableHeader4,
        @NonNull TextView textTableHeader5,
        @NonNull RecyclerView vehicleList
    ) {
        this.header = cardHeader;
        this.root = rootView;
        this.card = card;
        this.titleText = textTableHeader1;
        this.subtitle = textTableHeader4;
        this.list = vehicleList;
    }
}
