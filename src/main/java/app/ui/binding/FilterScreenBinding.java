/*
 * Inflates the vs-log select screen and exposes its views under three sets of names. The
 * constructor keeps twelve of its twenty-two parameters. inflate() looks up those twelve views by
 * id and passes null for the rest, then does one further lookup for comparatorLocationNameText. It
 * fills the remaining mutable fields by copying the final ones, so each alias is the same object
 * as its source field. Every field set only in inflate() stays null on a binding built with the
 * constructor directly.
 */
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

import android.view.LayoutInflater;

import jp.co.honda.logr2.R;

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
     * Only twelve arguments reach a field; bottomArea, the four texts after startTimeDisplay, the
     * layouts, guideline5 and tableHeaderRow are dropped. spinnerFrom and spinnerTo come from the
     * last two parameters, in that order.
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

    // The views of fragment_vs_log_select that VsLogSelectFragment uses by its own names, set by
    // inflate(): the reference pulldown is spinnerFrom, the sort pulldown spinnerTo and the user-id
    // field searchInput.
    public TextView comparatorLocationNameText;
    public Spinner vsLogReferencePulldown;
    public Spinner vsLogSortPulldown;
    public EditText userIdEditText;
    // The same views under the names the comparison-lap status observer uses.
    public View sourceButton;
    public View targetButton;
    public View nextButton;
    public View sourceList;
    public View targetList;
    public TextView messageText;
    public View progressView;

    /** Inflates fragment_vs_log_select and binds its views. */
    @NonNull
    public static FilterScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated with no parent and no attach, so the caller adds binding.root to its container,
        // and the cast requires the layout's top view to be a ConstraintLayout.
        ConstraintLayout root = (ConstraintLayout) inflater.inflate(R.layout.fragment_vs_log_select, null, false);
        FilterScreenBinding binding = new FilterScreenBinding(root, null,
                root.findViewById(R.id.vs_log_select_lap_time_text),
                root.findViewById(R.id.vs_log_select_location_text),
                null, null, null, null,
                root.findViewById(R.id.vs_log_select_label_start),
                null, null, null,
                root.findViewById(R.id.vs_log_select_filter_row),
                null,
                root.findViewById(R.id.vs_log_select_list),
                root.findViewById(R.id.vs_log_select_progress),
                root.findViewById(R.id.vs_log_select_empty_text),
                root.findViewById(R.id.vs_log_select_user_id_edit_text),
                root.findViewById(R.id.vs_log_select_result_count),
                null,
                root.findViewById(R.id.vs_log_select_reference_pulldown),
                root.findViewById(R.id.vs_log_select_sort_pulldown));
        // comparatorLocationNameText is the only extra field with its own lookup: it is not passed
        // to the constructor, and no final field refers to it.
        binding.comparatorLocationNameText = root.findViewById(R.id.vs_log_select_comparator_location_name_text);
        // Aliases are assigned after construction because they read the final fields the
        // constructor has just set; moving them earlier would copy nulls.
        binding.vsLogReferencePulldown = binding.spinnerFrom;
        binding.vsLogSortPulldown = binding.spinnerTo;
        binding.userIdEditText = binding.searchInput;
        // The observer names point at different widget kinds: sourceButton and targetButton are
        // the two spinners, and nextButton is the user-id EditText. sourceList is the LinearLayout
        // filter row and targetList the RecyclerView, so code using these names sees them only as
        // View.
        binding.sourceButton = binding.spinnerFrom;
        binding.targetButton = binding.spinnerTo;
        binding.nextButton = binding.searchInput;
        binding.sourceList = binding.filterRow;
        binding.targetList = binding.list;
        // messageText is the empty-state text and progressView the progress bar, so text set
        // through messageText is what emptyText shows.
        binding.messageText = binding.emptyText;
        binding.progressView = binding.progress;
        return binding;
    }
}
