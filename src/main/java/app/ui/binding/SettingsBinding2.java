/*
 * Binds the data-log fragment's layout into two overlapping sets of fields. inflate builds the
 * layout detached and runs the private constructor, which looks up views by id and routes them
 * through the public constructor into the final fields. It then looks up many of the same ids
 * again into mutable fields named after the layout ids. Each repeated lookup returns the same view
 * as the first, so callers can use either name. Only the final set holds the overlay frame, list
 * layout, progress bar and sort bar, and only the mutable set holds the graph frame layout.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import android.view.LayoutInflater;

import jp.co.honda.logr2.R;

public final class SettingsBinding2 {
    /**
     * nextButton and backButton hold the graph-change and calendar-change buttons, the same
     * objects as graphChangeButton and calendarChangeButton.
     */
    public final Button nextButton;
    public final Button backButton;

    /**
     * divider is the graph-change button's indicator view; footerDivider is the calendar-change
     * one.
     */
    public final View divider;

    /**
     * deleteButton is the data-log management button, the same object as dataLogManagementButton.
     */
    public final Button deleteButton;

    /**
     * bottomBar holds the sort bar, which has no mutable counterpart.
     */
    public final LinearLayout bottomBar;

    public final TextView titleText;

    public final EditText inputField;

    public final Button saveButton;

    public final FrameLayout overlayFrame;

    public final ConstraintLayout listLayout;

    public final ConstraintLayout root;

    public final TextView messageText;
    /**
     * secondSpinner is the sort pulldown; firstSpinner is the reference pulldown.
     */
    public final Spinner secondSpinner;

    /**
     * formLayout holds the server-other header, and headerLayout holds the normal header.
     */
    public final ConstraintLayout formLayout;

    public final ConstraintLayout headerLayout;

    public final RecyclerView itemList;

    public final TextView statusText;

    public final View footerDivider;

    public final Spinner firstSpinner;

    public final ProgressBar progressBar;

    /**
     * topBar holds the graph and calendar segment button layout.
     */
    public final LinearLayout topBar;

    /**
     * Arguments fill fields by position, and only 21 of the 32 are kept. The private constructor
     * passes null in exactly the 11 slots that are not stored.
     */
    public SettingsBinding2(@NonNull ConstraintLayout root, @NonNull Button offsetTextViewRes, @NonNull View secondButton, @NonNull Button bindCallback, @NonNull ConstraintLayout filterButton, @NonNull Spinner primaryTextView, @NonNull ConstraintLayout date, @NonNull LinearLayout titleText2, @NonNull LinearLayout updateTextView, @NonNull LinearLayout secondText, @NonNull Button okButton, @NonNull LinearLayout labelText, @NonNull Spinner cancelButton, @NonNull Spinner presenter, @NonNull ConstraintLayout monthText, @NonNull Button root2, @NonNull View emptyView, @NonNull FrameLayout numberTextView, @NonNull ConstraintLayout stationButton, @NonNull TextView titleText3, @NonNull ConstraintLayout text, @NonNull ProgressBar getDataAt, @NonNull ConstraintLayout formattedDate, @NonNull TextView date2, @NonNull RecyclerView minuteTextView, @NonNull ProgressBar logClickHandler, @NonNull TextView titleText, @NonNull TextView statusTextView, @NonNull LinearLayout bottomBar, @NonNull LinearLayout chartView, @NonNull TextView titleLayout, @NonNull EditText resources) {
        this.root = root;
        this.nextButton = offsetTextViewRes;
        this.divider = secondButton;
        this.backButton = bindCallback;
        this.deleteButton = okButton;
        this.firstSpinner = cancelButton;
        this.secondSpinner = presenter;
        this.headerLayout = monthText;
        this.saveButton = root2;
        this.footerDivider = emptyView;
        this.overlayFrame = numberTextView;
        this.listLayout = text;
        this.formLayout = formattedDate;
        this.titleText = date2;
        this.itemList = minuteTextView;
        this.progressBar = logClickHandler;
        this.statusText = statusTextView;
        this.bottomBar = bottomBar;
        this.topBar = chartView;
        // A Button is accepted here because Button extends TextView, so the upload-manual button
        // fits a TextView field.
        this.messageText = titleLayout;
        this.inputField = resources;
    }

    // The views of fragment_data_log that DataLogFragment and its listeners use, set by bind().
    public ConstraintLayout normalHeaderLayout;
    public ConstraintLayout serverOtherHeaderLayout;
    public Spinner dataLogReferencePulldown;
    public Spinner dataLogSortPulldown;
    public TextView locationText;
    public Button changeButton;
    public EditText userIdEditText;
    public LinearLayout graphSegmentButtonLayout;
    public Button graphChangeButton;
    public View graphChangeButtonView;
    public Button calendarChangeButton;
    public View calendarChangeButtonView;
    /**
     * graphCalendarLayout, from id graph_frameLayout, exists only in this mutable set; no final
     * field holds it.
     */
    public FrameLayout graphCalendarLayout;
    public Button dataLogManagementButton;
    public RecyclerView logDataList;
    public TextView noneLogDataText;
    public Button uploadManualButton;

    /** Inflates fragment_data_log and binds its views. */
    @NonNull
    public static SettingsBinding2 inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent; the root must be a ConstraintLayout for the cast on the next
        // line.
        View view = inflater.inflate(R.layout.fragment_data_log, null, false);
        // The private constructor runs first, so the final fields are set before the mutable ones.
        // The lookups below repeat ids the constructor already used and return the same views.
        SettingsBinding2 binding = new SettingsBinding2((ConstraintLayout) view);
        binding.normalHeaderLayout = view.findViewById(R.id.data_log_normal_header_layout);
        binding.serverOtherHeaderLayout = view.findViewById(R.id.data_log_server_other_header_layout);
        binding.dataLogReferencePulldown = view.findViewById(R.id.data_log_reference_pulldown);
        binding.dataLogSortPulldown = view.findViewById(R.id.data_log_sort_pulldown);
        binding.locationText = view.findViewById(R.id.data_log_location_text);
        binding.changeButton = view.findViewById(R.id.data_log_location_change_button);
        binding.userIdEditText = view.findViewById(R.id.data_log_user_id_edit_text);
        binding.graphSegmentButtonLayout = view.findViewById(R.id.data_log_graph_segment_button_layout);
        binding.graphChangeButton = view.findViewById(R.id.data_log_graph_change_button);
        binding.graphChangeButtonView = view.findViewById(R.id.data_log_graph_change_button_view);
        binding.calendarChangeButton = view.findViewById(R.id.data_log_calendar_change_button);
        binding.calendarChangeButtonView = view.findViewById(R.id.data_log_calendar_change_button_view);
        binding.graphCalendarLayout = view.findViewById(R.id.graph_frameLayout);
        binding.dataLogManagementButton = view.findViewById(R.id.data_log_management_button);
        binding.logDataList = view.findViewById(R.id.data_log_list);
        binding.noneLogDataText = view.findViewById(R.id.data_log_none_text);
        binding.uploadManualButton = view.findViewById(R.id.data_log_upload_manual_button);
        // Any id absent from the layout leaves its field null; nothing here checks.
        return binding;
    }

    /**
     * The fields the constructor fills, over the views of fragment_data_log: the reference and sort
     * pulldowns, the management button, the list (itemList) inside listLayout inside overlayFrame
     * with its progressBar, the no-log text (statusText) and upload-manual button (messageText), the
     * location text (titleText) and its change button (saveButton), the headers, the user-id field
     * (inputField) and the graph and calendar segment buttons with their indicators.
     */
    private SettingsBinding2(ConstraintLayout rootView) {
        // Chains to the public constructor so the final fields are assigned in one place. These
        // arguments must follow its parameter list in order, because several neighbouring
        // parameters share a type and a misplaced lookup would still compile.
        this(rootView,
                rootView.findViewById(R.id.data_log_graph_change_button),
                rootView.findViewById(R.id.data_log_graph_change_button_view),
                rootView.findViewById(R.id.data_log_calendar_change_button),
                null, null, null, null, null, null,
                rootView.findViewById(R.id.data_log_management_button),
                null,
                rootView.findViewById(R.id.data_log_reference_pulldown),
                rootView.findViewById(R.id.data_log_sort_pulldown),
                rootView.findViewById(R.id.data_log_normal_header_layout),
                rootView.findViewById(R.id.data_log_location_change_button),
                rootView.findViewById(R.id.data_log_calendar_change_button_view),
                rootView.findViewById(R.id.data_log_overlay_frame),
                null, null,
                rootView.findViewById(R.id.data_log_list_layout),
                null,
                rootView.findViewById(R.id.data_log_server_other_header_layout),
                rootView.findViewById(R.id.data_log_location_text),
                rootView.findViewById(R.id.data_log_list),
                rootView.findViewById(R.id.data_log_progress_bar),
                null,
                rootView.findViewById(R.id.data_log_none_text),
                rootView.findViewById(R.id.data_log_sort_bar),
                rootView.findViewById(R.id.data_log_graph_segment_button_layout),
                rootView.findViewById(R.id.data_log_upload_manual_button),
                rootView.findViewById(R.id.data_log_user_id_edit_text));
    }
}
