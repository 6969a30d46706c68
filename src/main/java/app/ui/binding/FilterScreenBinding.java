package app.ui.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Keeps twelve of twenty-two views. bottomArea, several header texts, the guideline, and the
 * content, status and header-row layouts are dropped.
 */
public final class FilterScreenBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final TextView subtitle;
    public final TextView labelStart;
    public final LinearLayout filterRow;
    public final RecyclerView list;
    public final ProgressBar progress;
    public final TextView emptyText;
    public final EditText searchInput;
    public final TextView resultCount;
    public final Spinner spinnerFrom;
    public final Spinner spinnerTo;

    /**
     * Both Spinner parameters come last and bind by position: btnPlayPause becomes spinnerFrom and
     * shortcutSpinner becomes spinnerTo.
     */
    public FilterScreenBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View bottomArea,
        @NonNull TextView header,
        @NonNull TextView startTimeDisplay,
        @NonNull TextView noticeTopLeft,
        @NonNull TextView tvStopMode,
        @NonNull TextView txtLapDifferenceChart,
        @NonNull ConstraintLayout headerArea,
        @NonNull TextView statusLabelCenter,
        @NonNull Guideline guideline5,
        @NonNull ConstraintLayout contentRoot,
        @NonNull ConstraintLayout bottomControls,
        @NonNull LinearLayout trackInfoBar,
        @NonNull ConstraintLayout statusBlock,
        @NonNull RecyclerView trackList,
        @NonNull ProgressBar lapProgress,
        @NonNull TextView txtLapEmptyState,
        @NonNull EditText edtLapSearch,
        @NonNull TextView txtLapResultCount,
        @NonNull LinearLayout tableHeaderRow,
        @NonNull Spinner btnPlayPause,
        @NonNull Spinner shortcutSpinner
    ) {
        this.root = rootView;
        this.title = header;
        this.subtitle = startTimeDisplay;
        // labelStart holds statusLabelCenter. startTimeDisplay is stored as subtitle.
        this.labelStart = statusLabelCenter;
        this.filterRow = trackInfoBar;
        this.list = trackList;
        this.progress = lapProgress;
        this.emptyText = txtLapEmptyState;
        this.searchInput = edtLapSearch;
        this.resultCount = txtLapResultCount;
        this.spinnerFrom = btnPlayPause;
        this.spinnerTo = shortcutSpinner;
    }
}
