package app.ui.binding;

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

import com.dalbetec.hondalogr_ext.view.CustomPagerView;

/**
 * Holds the main screen's views. Every field is final and is set once in the constructor.
 */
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

    /**
     * Only fifteen of the twenty-three views become fields. The header and control containers, the
     * sort, status, title, read-more and content layouts, and the thumbnail box are not kept.
     * Every argument is declared non-null.
     */
    public MainScreenBinding(@NonNull ConstraintLayout root, @NonNull LinearLayout headerContainer, @NonNull LinearLayout controlContainer, @NonNull ImageView thumbnail, @NonNull SeekBar seekBar, @NonNull LinearLayout leftPanel, @NonNull ConstraintLayout sortButton, @NonNull ConstraintLayout statusLayout, @NonNull TextView titleText, @NonNull LinearLayout bottomPanel, @NonNull LinearLayout listContainer, @NonNull FrameLayout thumbnailBox, @NonNull ConstraintLayout titleLayout, @NonNull ConstraintLayout readMoreButton, @NonNull CustomPagerView pager, @NonNull LinearLayout controlPanel, @NonNull ScrollView scrollView, @NonNull TextView statusText, @NonNull Button startButton, @NonNull View separator, @NonNull Button stopButton, @NonNull View divider, @NonNull ConstraintLayout contentLayout) {
        // Fields here are assigned by parameter name, so reordering the parameter list changes
        // what callers must pass, not which field each view lands in.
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
    }
}
