/*
 * Binds the main activity layout in two stages. A private constructor looks up four views into
 * final fields and passes null for the other slots, then bind fills the public mutable fields with
 * the tab bar, tab layouts and header views. fragmentContainer is taken from the final
 * mapContainer, which holds the view with ID fragment_container. No lookup here is null-checked,
 * so a missing ID leaves its field null until code uses it.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import jp.co.honda.logr2.R;

/**
 * Only bind sets the mutable fields, so a binding built directly with the public constructor has
 * null in each of them.
 */
public final class MainLayoutBinding {
    public final ConstraintLayout actionLayout;
    public final ImageView arrowIcon;
    public final ConstraintLayout bottomLayout;
    public final LinearLayout buttonRow;
    public final ConstraintLayout chartLayout;
    public final LinearLayout detailLayout;
    public final ConstraintLayout footerLayout;
    public final TextView headerLabelText;
    public final ImageView headerLapIcon;
    public final TextView headerNicknameText;
    public final ConstraintLayout infoLayout;
    public final ConstraintLayout leftLayout;
    public final LinearLayout legendRow;
    /**
     * When built through bind, this holds the fragment_container view, the same object that
     * fragmentContainer refers to.
     */
    public final FragmentContainerView mapContainer;
    public final ConstraintLayout mapLayout;
    public final ConstraintLayout panelLayout;
    public final TextView rankText;
    public final ConstraintLayout rightLayout;
    /**
     * Set by the constructor; bind also puts the same view in root, so both fields refer to one
     * object.
     */
    public final ConstraintLayout rootView;
    public final TextView sourceLabelText;
    public final ConstraintLayout sourceLayout;
    public final ConstraintLayout statusLayout;
    public final ImageView trendIcon;

    // The views of activity_main that MainActivity and its listeners use, set by bind().
    public ConstraintLayout root;
    public FragmentContainerView fragmentContainer;
    public LinearLayout tabBarLayout;
    public ConstraintLayout autoScoreTabLayout;
    public ConstraintLayout dataLogTabLayout;
    public ConstraintLayout movieTabLayout;
    public ConstraintLayout settingTabLayout;
    public LinearLayout editTabBarLayout;
    public ConstraintLayout downloadTabLayout;
    public ConstraintLayout publicTabLayout;
    public ConstraintLayout privateTabLayout;
    public ConstraintLayout deleteTabLayout;
    public ConstraintLayout bulkTabLayout;
    public TextView titleText;
    public ImageView targetIcon;
    public TextView timeText;
    public TextView speedText;
    public TextView subtitleText;
    public ImageView sourceIcon;

    /**
     * Binds activity_main: the title bar (legendRow), the content (panelLayout holding
     * fragmentContainer), the tab bar and, over it, the edit tabs.
     */
    public static MainLayoutBinding bind(View view) {
        // The view must be the layout root, because the cast throws ClassCastException for any
        // other view type; the private constructor performs its four lookups before any field
        // below is set.
        MainLayoutBinding binding = new MainLayoutBinding((ConstraintLayout) view);
        binding.root = (ConstraintLayout) view;
        // Copies the field filled by the private constructor rather than looking the ID up again;
        // reassigning fragmentContainer later leaves mapContainer unchanged.
        binding.fragmentContainer = binding.mapContainer;
        // None of these results is checked, unlike in the lap list binding, so a missing ID
        // surfaces only where the field is later used.
        binding.tabBarLayout = view.findViewById(R.id.tab_bar_layout);
        binding.autoScoreTabLayout = view.findViewById(R.id.auto_score_tab_layout);
        binding.dataLogTabLayout = view.findViewById(R.id.data_log_tab_layout);
        binding.movieTabLayout = view.findViewById(R.id.movie_tab_layout);
        binding.settingTabLayout = view.findViewById(R.id.setting_tab_layout);
        binding.editTabBarLayout = view.findViewById(R.id.edit_tab_bar_layout);
        binding.downloadTabLayout = view.findViewById(R.id.download_tab_layout);
        binding.publicTabLayout = view.findViewById(R.id.public_tab_layout);
        binding.privateTabLayout = view.findViewById(R.id.private_tab_layout);
        binding.deleteTabLayout = view.findViewById(R.id.delete_tab_layout);
        binding.bulkTabLayout = view.findViewById(R.id.bulk_tab_layout);
        binding.titleText = view.findViewById(R.id.title_text);
        binding.targetIcon = view.findViewById(R.id.target_icon);
        binding.timeText = view.findViewById(R.id.time_text);
        binding.speedText = view.findViewById(R.id.speed_text);
        binding.subtitleText = view.findViewById(R.id.subtitle_text);
        binding.sourceIcon = view.findViewById(R.id.source_icon);
        return binding;
    }

    /**
     * Fills the public constructor's 41 parameters in declared order. Besides the root in slot 1,
     * only slot 6 (arrowIcon), slot 20 (legendRow), slot 24 (mapContainer) and slot 26
     * (panelLayout) get a lookup, so every other final field is null in a binding made by bind.
     */
    private MainLayoutBinding(ConstraintLayout rootView) {
        this(rootView, null, null, null, null, rootView.findViewById(R.id.arrow_icon), null, null, null, null,
                null, null, null, null, null, null, null, null, null, rootView.findViewById(R.id.legend_row),
                null, null, null, rootView.findViewById(R.id.fragment_container), null,
                rootView.findViewById(R.id.panel_layout), null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, null);
    }

    /**
     * Stores the arguments as given, with no checks. Neighbouring arguments often share a type,
     * such as ConstraintLayout or ImageView, so a swap between them would still pass Java's type
     * checks.
     */
    public MainLayoutBinding(ConstraintLayout rootView, ConstraintLayout actionLayout, ImageView bottomIcon, ConstraintLayout bottomLayout, TextView bottomText, ImageView arrowIcon, ImageView headerLapIcon, ConstraintLayout chartLayout, TextView headerLabelText, TextView headerNicknameText, ImageView footerIcon, ConstraintLayout footerLayout, TextView footerText, ImageView infoIcon, ConstraintLayout infoLayout, TextView infoText, ImageView leftIcon, ConstraintLayout leftLayout, TextView leftText, LinearLayout legendRow, ImageView mapIcon, ConstraintLayout mapLayout, TextView mapText, FragmentContainerView mapContainer, ImageView panelIcon, ConstraintLayout panelLayout, TextView panelText, LinearLayout buttonRow, TextView rankText, TextView sourceLabelText, ImageView rightIcon, ConstraintLayout rightLayout, TextView rightText, ImageView sourceIcon, ConstraintLayout sourceLayout, TextView sourceText, ImageView trendIcon, ImageView statusIcon, ConstraintLayout statusLayout, TextView statusText, LinearLayout detailLayout) {
        this.rootView = rootView;
        this.actionLayout = actionLayout;
        this.bottomLayout = bottomLayout;
        this.arrowIcon = arrowIcon;
        this.headerLapIcon = headerLapIcon;
        this.chartLayout = chartLayout;
        this.headerLabelText = headerLabelText;
        this.headerNicknameText = headerNicknameText;
        this.footerLayout = footerLayout;
        this.infoLayout = infoLayout;
        this.leftLayout = leftLayout;
        this.legendRow = legendRow;
        this.mapLayout = mapLayout;
        this.mapContainer = mapContainer;
        this.panelLayout = panelLayout;
        this.buttonRow = buttonRow;
        this.rankText = rankText;
        this.sourceLabelText = sourceLabelText;
        this.rightLayout = rightLayout;
        this.sourceLayout = sourceLayout;
        this.trendIcon = trendIcon;
        this.statusLayout = statusLayout;
        this.detailLayout = detailLayout;
    }
}
