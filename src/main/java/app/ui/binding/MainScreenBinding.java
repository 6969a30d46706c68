/*
 * Collects the VS mode screen's views: a scrolling content area, a map host, the playback control
 * section with seek bar and time texts, a pager, and four FrameLayout hosts for comparison,
 * G-meter, graph and score-chart panels. inflate builds the layout detached, and the private
 * constructor looks up each view by id. The public constructor takes views directly and leaves the
 * four panel hosts null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import jp.co.honda.logr2.R;

import com.dalbetec.hondalogr_ext.view.CustomPagerView;

public final class MainScreenBinding {
    public final ConstraintLayout root;
    public final LinearLayout listContainer;
    public final ScrollView scrollView;
    public final LinearLayout leftPanel;
    public final View separator;
    public final LinearLayout bottomPanel;
    public final CustomPagerView pager;
    public final ImageView thumbnail;
    public final TextView titleText;
    public final SeekBar seekBar;
    public final LinearLayout controlPanel;
    public final View divider;
    public final Button stopButton;
    public final TextView statusText;
    public final Button startButton;
    public final FrameLayout vsModeCompareInfoView;
    public final FrameLayout vsModeGMeterView;
    public final FrameLayout vsModeGraphView;
    public final FrameLayout vsModeScoreChartView;

    /**
     * Of the 23 arguments only 15 are stored. headerContainer, controlContainer, sortButton,
     * statusLayout, thumbnailBox, titleLayout, readMoreButton and contentLayout are accepted but
     * dropped, so a value passed there has no effect.
     */
    public MainScreenBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout headerContainer, @NonNull LinearLayout controlContainer, @NonNull ImageView thumbnail, @NonNull SeekBar seekBar, @NonNull LinearLayout leftPanel, @NonNull ConstraintLayout sortButton, @NonNull ConstraintLayout statusLayout, @NonNull TextView titleText, @NonNull LinearLayout bottomPanel, @NonNull LinearLayout listContainer, @NonNull FrameLayout thumbnailBox, @NonNull ConstraintLayout titleLayout, @NonNull ConstraintLayout readMoreButton, @NonNull CustomPagerView pager, @NonNull LinearLayout controlPanel, @NonNull ScrollView scrollView, @NonNull TextView statusText, @NonNull Button startButton, @NonNull View separator, @NonNull Button stopButton, @NonNull View divider, @NonNull ConstraintLayout contentLayout) {
        this.root = root;
        this.listContainer = listContainer;
        this.scrollView = scrollView;
        this.leftPanel = leftPanel;
        this.separator = separator;
        this.bottomPanel = bottomPanel;
        this.pager = pager;
        this.thumbnail = thumbnail;
        this.titleText = titleText;
        this.seekBar = seekBar;
        this.controlPanel = controlPanel;
        this.divider = divider;
        this.stopButton = stopButton;
        this.statusText = statusText;
        this.startButton = startButton;
        // Objects built through this constructor have no panel hosts, so code reading the four
        // vsMode fields must handle null.
        this.vsModeCompareInfoView = null;
        this.vsModeGMeterView = null;
        this.vsModeGraphView = null;
        this.vsModeScoreChartView = null;
    }

    /**
     * The VS screen's layout: the panel hosts and the pager exist only in some variants, so those
     * fields may be null.
     */
    private MainScreenBinding(@NonNull View content) {
        // The cast makes a ConstraintLayout root a requirement; the field lookups below are
        // unchecked.
        this.root = (ConstraintLayout) content;
        // Each assignment casts the found view to the field's type. A view of the wrong class
        // under an id throws ClassCastException here, while an absent id simply gives null.
        this.listContainer = content.findViewById(R.id.vs_mode_content_layout);
        this.scrollView = content.findViewById(R.id.vs_mode_scroll_view_section);
        this.leftPanel = content.findViewById(R.id.vs_mode_left_layout);
        // separator holds whatever view carries vs_mode_map_view. Because the field is typed View,
        // any widget class is accepted there.
        this.separator = content.findViewById(R.id.vs_mode_map_view);
        this.bottomPanel = content.findViewById(R.id.vs_control_section);
        this.pager = content.findViewById(R.id.vs_mode_pager_view);
        this.thumbnail = content.findViewById(R.id.vs_control_button_player);
        // titleText binds the current-time text; statusText, further down, binds the total-time
        // text.
        this.titleText = content.findViewById(R.id.vs_control_current_time);
        this.seekBar = content.findViewById(R.id.vs_control_seekbar);
        this.controlPanel = content.findViewById(R.id.vs_control_button_section);
        this.divider = content.findViewById(R.id.vs_control_divider);
        // stopButton is bound to the time button and startButton to the position button, so the
        // field names follow the constructor, not the ids.
        this.stopButton = content.findViewById(R.id.vs_time_button);
        this.statusText = content.findViewById(R.id.vs_control_total_time);
        this.startButton = content.findViewById(R.id.vs_position_button);
        // Each of the four hosts is looked up on its own, so a layout variant can supply some
        // panels and omit others.
        this.vsModeCompareInfoView = content.findViewById(R.id.vs_mode_compare_info_view);
        this.vsModeGMeterView = content.findViewById(R.id.vs_mode_g_meter_view);
        this.vsModeGraphView = content.findViewById(R.id.vs_mode_graph_view);
        this.vsModeScoreChartView = content.findViewById(R.id.vs_mode_score_chart_view);
    }

    @NonNull
    public static MainScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root's XML layout attributes are not applied until the caller
        // adds it to a container.
        return new MainScreenBinding(inflater.inflate(R.layout.fragment_vs_mode, null, false));
    }
}
