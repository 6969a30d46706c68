/*
 * Inflates the movie-setting layout and binds its mode radio groups, log-reference choices, memo
 * input, mix-mode container, overlay log list, sample overlay and start button. inflate looks up
 * views one by one in a nested chain: required views must be non-null for the chain to continue,
 * and optional views are fetched without a check. The first required view that is missing ends the
 * chain with an exception naming it. The constructor then keeps fourteen of its thirty-five
 * arguments as fields, and the remaining arguments are accepted but not stored.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import jp.co.honda.logr2.R;

public final class MovieSettingBinding {
    public final ConstraintLayout root;
    /**
     * Only the radio groups are kept as fields. The individual radio buttons are checked in
     * inflate but not stored, so callers read a choice through the group, for example with
     * getCheckedRadioButtonId.
     */
    public final RadioGroup logModeGroup;
    public final TextView logReferenceGuide;
    public final RadioGroup logReferenceGroup;
    public final EditText memoInput;
    public final TextView memoGuide;
    public final ConstraintLayout movieMixContainer;
    public final RadioGroup movieMixGroup;
    public final RecyclerView overlayLogList;
    /**
     * In inflate this is the same ConstraintLayout object as root, since both come from the
     * inflated top view.
     */
    public final ConstraintLayout settingsLayout;
    public final Button startButton;
    /**
     * spaceFirst and spaceSecond hold the views with ids space01 and space02.
     */
    public final Space spaceFirst;
    public final LinearLayout sampleOverlay;
    public final Space spaceSecond;

    /**
     * The Nullable parameters match the lookups inflate performs without a check: the center
     * separator, the first fragment guideline, the list item, the movie image layout, the scroll
     * view and the fourth separator. All the others are required in inflate.
     */
    public MovieSettingBinding(@NonNull ConstraintLayout root, @Nullable View centerSeparatorView, @NonNull RadioButton dayModeRadioButton, @Nullable Guideline fragmentMovieSettingGl01, @Nullable LinearLayout listItem, @NonNull RadioButton localRadioButton, @NonNull RadioGroup logModeRadioGroupe, @NonNull TextView logReferenceGuideText, @NonNull RadioGroup logReferenceRadioGroupe, @NonNull TextView logSelectGuideText, @NonNull EditText memoEdittext, @NonNull TextView memoGuideText, @NonNull TextView mixModeExplanationText, @NonNull TextView modeExplanationText, @Nullable ConstraintLayout movieImageLayout, @NonNull ConstraintLayout movieMixModeContainer, @NonNull RadioButton movieMixModeRadioButton, @NonNull RadioGroup movieMixModeRadioGroupe, @NonNull Guideline movieSettingGl01, @NonNull Guideline movieSettingGl02, @NonNull ConstraintLayout settingsLayout, @NonNull RadioButton nightModeRadioButton, @NonNull RecyclerView overlayLogDataList, @NonNull LinearLayout sampleOverlayLayout, @NonNull RadioButton screenRecModeRadioButton, @Nullable ScrollView scrollView, @NonNull View separator01View, @NonNull View separator02View, @NonNull View separator03View, @Nullable View separator04View, @NonNull View separator05View, @NonNull RadioButton serverRadioButton, @NonNull Space space01, @NonNull Space space02, @NonNull Button startButton) {
        this.root = root;
        // root and settingsLayout are separate parameters, so a caller other than inflate may pass
        // different views for them.
        this.logModeGroup = logModeRadioGroupe;
        this.logReferenceGuide = logReferenceGuideText;
        this.logReferenceGroup = logReferenceRadioGroupe;
        this.memoInput = memoEdittext;
        this.memoGuide = memoGuideText;
        this.movieMixContainer = movieMixModeContainer;
        this.movieMixGroup = movieMixModeRadioGroupe;
        this.settingsLayout = settingsLayout;
        this.overlayLogList = overlayLogDataList;
        this.sampleOverlay = sampleOverlayLayout;
        this.spaceFirst = space01;
        this.spaceSecond = space02;
        this.startButton = startButton;
    }

    @NonNull
    public static MovieSettingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent, so the caller must attach root, and the root's XML layout
        // attributes are not applied until it does.
        View rootView = inflater.inflate(R.layout.fragment_movie_setting, null, false);
        // Optional view: fetched before any check and passed on even when null.
        View centerSeparatorView = rootView.findViewById(R.id.center_separator_view);
        // id is set to each required view's id just before its lookup. When a check fails, control
        // falls out through every closing brace to the throw, with id still naming that view.
        int id = R.id.day_mode_radio_button;
        // This is the first required view; if it is absent, nothing else is looked up.
        RadioButton dayModeRadioButton = rootView.findViewById(R.id.day_mode_radio_button);
        if (dayModeRadioButton != null) {
            // The fragment guideline and the list item are optional. Their lookups sit inside the
            // first check but do not gate the chain.
            Guideline fragmentMovieSettingGl01 = rootView.findViewById(R.id.fragment_movie_setting_gl01);
            // This id is resolved through the map library's R class instead of the app's.
            LinearLayout selectItem = rootView.findViewById(com.mapbox.maps.R.id.list_item);
            id = R.id.local_radio_button;
            RadioButton localRadioButton = rootView.findViewById(R.id.local_radio_button);
            if (localRadioButton != null) {
                id = R.id.log_mode_radio_groupe;
                RadioGroup logModeRadioGroupe = rootView.findViewById(R.id.log_mode_radio_groupe);
                if (logModeRadioGroupe != null) {
                    id = R.id.log_reference_guide_text;
                    TextView logReferenceGuideText = rootView.findViewById(R.id.log_reference_guide_text);
                    if (logReferenceGuideText != null) {
                        id = R.id.log_reference_radio_groupe;
                        RadioGroup logReferenceRadioGroupe = rootView.findViewById(R.id.log_reference_radio_groupe);
                        if (logReferenceRadioGroupe != null) {
                            id = R.id.log_select_guide_text;
                            TextView logSelectGuideText = rootView.findViewById(R.id.log_select_guide_text);
                            if (logSelectGuideText != null) {
                                // Example: if memo_edittext is missing, id has just been set to
                                // R.id.memo_edittext, this branch is skipped, and the exception
                                // message names memo_edittext.
                                id = R.id.memo_edittext;
                                EditText memoEdittext = rootView.findViewById(R.id.memo_edittext);
                                if (memoEdittext != null) {
                                    id = R.id.memo_guide_text;
                                    TextView memoGuideText = rootView.findViewById(R.id.memo_guide_text);
                                    if (memoGuideText != null) {
                                        // The two explanation texts are required even though
                                        // neither is stored as a field, so removing them from the
                                        // layout breaks inflate.
                                        id = R.id.mix_mode_explanation_text;
                                        TextView mixModeExplanationText = rootView.findViewById(R.id.mix_mode_explanation_text);
                                        if (mixModeExplanationText != null) {
                                            id = R.id.mode_explanation_text;
                                            TextView modeExplanationText = rootView.findViewById(R.id.mode_explanation_text);
                                            if (modeExplanationText != null) {
                                                // The movie image layout is optional and is looked
                                                // up without updating id, so it can never be the
                                                // view reported missing.
                                                ConstraintLayout transLayout = rootView.findViewById(R.id.movie_image_layout);
                                                id = R.id.movie_mix_mode_container;
                                                ConstraintLayout movieMixModeContainer = rootView.findViewById(R.id.movie_mix_mode_container);
                                                if (movieMixModeContainer != null) {
                                                    // The mix-mode radio button is required but, like
                                                    // the other radio buttons, not stored.
                                                    id = R.id.movie_mix_mode_radio_button;
                                                    RadioButton movieMixModeRadioButton = rootView.findViewById(R.id.movie_mix_mode_radio_button);
                                                    if (movieMixModeRadioButton != null) {
                                                        id = R.id.movie_mix_mode_radio_groupe;
                                                        RadioGroup movieMixModeRadioGroupe = rootView.findViewById(R.id.movie_mix_mode_radio_groupe);
                                                        if (movieMixModeRadioGroupe != null) {
                                                            // Both setting guidelines are required here, unlike
                                                            // the fragment guideline looked up earlier.
                                                            id = R.id.movie_setting_gl01;
                                                            Guideline movieSettingGl01 = rootView.findViewById(R.id.movie_setting_gl01);
                                                            if (movieSettingGl01 != null) {
                                                                id = R.id.movie_setting_gl02;
                                                                Guideline movieSettingGl02 = rootView.findViewById(R.id.movie_setting_gl02);
                                                                if (movieSettingGl02 != null) {
                                                                    // settingsLayout is the inflated root itself, not a
                                                                    // child lookup, so it cannot be missing. The cast
                                                                    // fails only if the root is not a ConstraintLayout.
                                                                    ConstraintLayout settingsLayout = (ConstraintLayout) rootView;
                                                                    id = R.id.night_mode_radio_button;
                                                                    RadioButton nightModeRadioButton = rootView.findViewById(R.id.night_mode_radio_button);
                                                                    if (nightModeRadioButton != null) {
                                                                        // overlay_log_data_list must be a RecyclerView. A
                                                                        // view of another class under this id throws
                                                                        // ClassCastException at this assignment instead of
                                                                        // reaching the missing-view exception.
                                                                        id = R.id.overlay_log_data_list;
                                                                        RecyclerView overlayLogDataList = rootView.findViewById(R.id.overlay_log_data_list);
                                                                        if (overlayLogDataList != null) {
                                                                            id = R.id.sample_overlay_layout;
                                                                            LinearLayout sampleOverlayLayout = rootView.findViewById(R.id.sample_overlay_layout);
                                                                            if (sampleOverlayLayout != null) {
                                                                                id = R.id.screen_rec_mode_radio_button;
                                                                                RadioButton screenRecModeRadioButton = rootView.findViewById(R.id.screen_rec_mode_radio_button);
                                                                                if (screenRecModeRadioButton != null) {
                                                                                    // scroll_view is optional, so a layout variant
                                                                                    // without a scroll container still binds.
                                                                                    ScrollView scrollView = rootView.findViewById(R.id.scroll_view);
                                                                                    id = R.id.separator_01_view;
                                                                                    View separator01View = rootView.findViewById(R.id.separator_01_view);
                                                                                    if (separator01View != null) {
                                                                                        id = R.id.separator_02_view;
                                                                                        View separator02View = rootView.findViewById(R.id.separator_02_view);
                                                                                        if (separator02View != null) {
                                                                                            id = R.id.separator_03_view;
                                                                                            View separator03View = rootView.findViewById(R.id.separator_03_view);
                                                                                            if (separator03View != null) {
                                                                                                // Of the five separators only the fourth is
                                                                                                // optional; the first, second, third and fifth each
                                                                                                // gate the chain.
                                                                                                View separator04View = rootView.findViewById(R.id.separator_04_view);
                                                                                                id = R.id.separator_05_view;
                                                                                                View separator05View = rootView.findViewById(R.id.separator_05_view);
                                                                                                if (separator05View != null) {
                                                                                                id = R.id.server_radio_button;
                                                                                                RadioButton serverRadioButton = rootView.findViewById(R.id.server_radio_button);
                                                                                                if (serverRadioButton != null) {
                                                                                                // space01 and space02 are the only spacing views
                                                                                                // kept as fields.
                                                                                                id = R.id.space01;
                                                                                                Space space01 = rootView.findViewById(R.id.space01);
                                                                                                if (space01 != null) {
                                                                                                id = R.id.space02;
                                                                                                Space space02 = rootView.findViewById(R.id.space02);
                                                                                                if (space02 != null) {
                                                                                                // start_button is the last required lookup; once it
                                                                                                // succeeds, construction cannot reach the throw.
                                                                                                id = R.id.start_button;
                                                                                                Button startButton = rootView.findViewById(R.id.start_button);
                                                                                                if (startButton != null) {
                                                                                                // rootView is passed twice: once as root and once,
                                                                                                // through settingsLayout, as the settings layout.
                                                                                                // The argument order must match the constructor's
                                                                                                // thirty-five parameters exactly, because many
                                                                                                // neighbours share a type and a swap would still
                                                                                                // compile.
                                                                                                MovieSettingBinding layoutId = new MovieSettingBinding((ConstraintLayout) rootView, centerSeparatorView, dayModeRadioButton, fragmentMovieSettingGl01, selectItem, localRadioButton, logModeRadioGroupe, logReferenceGuideText, logReferenceRadioGroupe, logSelectGuideText, memoEdittext, memoGuideText, mixModeExplanationText, modeExplanationText, transLayout, movieMixModeContainer, movieMixModeRadioButton, movieMixModeRadioGroupe, movieSettingGl01, movieSettingGl02, settingsLayout, nightModeRadioButton, overlayLogDataList, sampleOverlayLayout, screenRecModeRadioButton, scrollView, separator01View, separator02View, separator03View, separator04View, separator05View, serverRadioButton, space01, space02, startButton);
                                                                                                return layoutId;
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required lookup returned null. getResourceName gives the full name
        // of the id held in id, in the form package:id/entry.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
