/*
 * Binds the scene detail screen's views, which the fields hold under general names that differ
 * from their ids. inflate() inflates the layout detached and looks up thirteen views. It passes
 * them, with the root, into a thirty-parameter constructor that keeps fifteen of its arguments.
 * Every other slot, including the pager's, receives null.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import jp.co.honda.logr2.R;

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
import androidx.constraintlayout.widget.Guideline;

import com.dalbetec.hondalogr_ext.view.CustomPagerView;

public final class PagerScreenBinding {
    public final ConstraintLayout root;
    public final TextView title;
    public final FrameLayout container;
    public final FrameLayout topPanel;
    public final CustomPagerView pager;
    public final FrameLayout bottomPanel;
    public final TextView statusText;
    public final TextView timeText;
    public final ImageView image;
    public final TextView speedText;
    public final SeekBar seekBar;
    public final Button playButton;
    public final Button stopButton;
    public final ImageView logo;
    public final Button resetButton;

    /**
     * The constructor drops fifteen of its thirty arguments: the two guidelines, the intermediate
     * layouts and containers, the top divider, the two box displays, the scroll view and the last
     * ConstraintLayout.
     */
    public PagerScreenBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView title,
        @NonNull Guideline guidelineTitle,
        @NonNull Guideline guidelineBottom,
        @NonNull ConstraintLayout titleRow,
        @NonNull FrameLayout mainPane,
        @NonNull ConstraintLayout mainPaneRoot,
        @NonNull FrameLayout topContainer,
        @NonNull View dividerTop,
        @NonNull FrameLayout bottomContainer,
        @NonNull ConstraintLayout panelRootBottom,
        @NonNull CustomPagerView viewpagerMain,
        @NonNull ConstraintLayout centerArea,
        @NonNull LinearLayout buttonRowLandscape,
        @NonNull ConstraintLayout chartRoot,
        @NonNull FrameLayout chartSummaryRoot,
        @NonNull ConstraintLayout infoPanelRoot,
        @NonNull TextView lblResetPreset,
        @NonNull TextView txtSummarySpeedDisplay,
        @NonNull ImageView imgProgressChar,
        @NonNull TextView tvPlaybackTime,
        @NonNull SeekBar seekBar,
        @NonNull Button btnPlaybackPrev,
        @NonNull Button btnPlayPause,
        @NonNull ImageView imgCharacter,
        @NonNull Button btnPlaybackNext,
        @NonNull LinearLayout boxSlipDisplay,
        @NonNull LinearLayout boxSteerDisplay,
        @NonNull ScrollView chartBlock,
        @NonNull ConstraintLayout chartNativeRoot
    ) {
        this.root = rootView;
        this.title = title;
        this.container = mainPane;
        this.topPanel = topContainer;
        this.pager = viewpagerMain;
        this.bottomPanel = chartSummaryRoot;
        this.statusText = lblResetPreset;
        this.timeText = txtSummarySpeedDisplay;
        this.image = imgProgressChar;
        this.speedText = tvPlaybackTime;
        this.seekBar = seekBar;
        // playButton, stopButton, logo and resetButton come from consecutive parameters 23 to 26,
        // and logo is an ImageView placed between the two Buttons, so each argument in that run
        // must match its slot's type.
        this.playButton = btnPlaybackPrev;
        this.stopButton = btnPlayPause;
        this.logo = imgCharacter;
        this.resetButton = btnPlaybackNext;
    }

    /** The scene detail's screen: the panels sit in fixed containers, so there is no pager. */
    public static PagerScreenBinding inflate(LayoutInflater inflater) {
        // Inflated with a null parent and attachToRoot false, so the caller must attach the root
        // and the layout's top view must be a ConstraintLayout.
        View view = inflater.inflate(R.layout.fragment_auto_score_scene_detail, null, false);
        // In argument order, title gets the scene time, container the G-meter view and topPanel
        // the graph view. bottomPanel gets the score view, statusText the date, timeText the
        // duration, image the category icon and speedText the category text. playButton gets the
        // now-scene button, stopButton the after-scene button, logo the view with the play id and
        // resetButton the before-scene button.
        return new PagerScreenBinding((ConstraintLayout) view, view.findViewById(R.id.auto_score_scene_detail_time), null, null, null,
                view.findViewById(R.id.auto_score_scene_datail_g_meter_view), null, view.findViewById(R.id.auto_score_scene_datail_graph_view),
                null, null, null, null, null, null, null, view.findViewById(R.id.auto_score_scene_datail_score_view), null,
                view.findViewById(R.id.auto_score_scene_detail_date), view.findViewById(R.id.auto_score_scene_detail_duration),
                view.findViewById(R.id.auto_score_scene_detail_category_icon), view.findViewById(R.id.auto_score_scene_detail_category),
                view.findViewById(R.id.auto_score_scene_detail_seek_bar), view.findViewById(R.id.auto_score_scene_detail_now_scene),
                view.findViewById(R.id.auto_score_scene_detail_after_scene), view.findViewById(R.id.auto_score_scene_detail_play),
                view.findViewById(R.id.auto_score_scene_detail_before_scene), null, null, null, null);
    }
}
