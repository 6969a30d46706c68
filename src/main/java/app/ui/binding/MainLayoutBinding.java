package app.ui.binding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

/**
 * Holds direct references to views of one layout; rootView is the layout's root.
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
    public final FragmentContainerView mapContainer;
    public final ConstraintLayout mapLayout;
    public final ConstraintLayout panelLayout;
    public final TextView rankText;
    public final ConstraintLayout rightLayout;
    public final ConstraintLayout rootView;
    public final TextView sourceLabelText;
    public final ConstraintLayout sourceLayout;
    public final ConstraintLayout statusLayout;
    public final ImageView trendIcon;

    /**
     * Arguments are positional and many neighbours share a type (ConstraintLayout, ImageView,
     * TextView), so a swapped pair still compiles and binds the wrong view. The order here is not
     * the field order: arrowIcon comes sixth, after bottomText, and headerLapIcon follows it.
     */
    public MainLayoutBinding(ConstraintLayout rootView, ConstraintLayout actionLayout, ImageView bottomIcon, ConstraintLayout bottomLayout, TextView bottomText, ImageView arrowIcon, ImageView headerLapIcon, ConstraintLayout chartLayout, TextView headerLabelText, TextView headerNicknameText, ImageView footerIcon, ConstraintLayout footerLayout, TextView footerText, ImageView infoIcon, ConstraintLayout infoLayout, TextView infoText, ImageView leftIcon, ConstraintLayout leftLayout, TextView leftText, LinearLayout legendRow, ImageView mapIcon, ConstraintLayout mapLayout, TextView mapText, FragmentContainerView mapContainer, ImageView panelIcon, ConstraintLayout panelLayout, TextView panelText, LinearLayout buttonRow, TextView rankText, TextView sourceLabelText, ImageView rightIcon, ConstraintLayout rightLayout, TextView rightText, ImageView sourceIcon, ConstraintLayout sourceLayout, TextView sourceText, ImageView trendIcon, ImageView statusIcon, ConstraintLayout statusLayout, TextView statusText, LinearLayout detailLayout) {
        // Fields are final, so each view is fixed for the binding's lifetime.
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
