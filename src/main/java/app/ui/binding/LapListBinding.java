/*
 * Binds the lap list layout: inflate creates the view tree, looks up each child by ID in a fixed
 * order, and builds the binding, whose constructor keeps the views later code reads in final
 * fields. Most lookups are required and are checked one by one; the first that returns null skips
 * the rest and ends in a NullPointerException naming that view's resource. A local id tracks the
 * last required ID tried, which is how the message knows which view was missing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Space;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.dalbetec.hondalogr_ext.view.CustomEditText;

import jp.co.honda.logr2.R;

/**
 * Every field is final and set once by the constructor, so a binding always refers to the views of
 * the tree it was built from.
 */
public final class LapListBinding {
    public final RecyclerView lapList;
    public final ProgressBar lapListIndicator;
    public final TextView lapTimeText;
    public final Button managementButton;
    public final FragmentContainerView mapContainer;
    public final ImageView measurementImage;
    public final TextView measurementText;
    public final CustomEditText memoEditText;
    public final TextView nicknameText;
    public final TextView noneListText;
    public final TextView normalText;
    /**
     * The inflated root, which getRoot also returns.
     */
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout sourceLayout;
    public final TextView sourceLocationText;
    public final Space sourceSpace;
    public final TextView conditionTitleText;
    public final Spinner sortOrderSpinner;
    public final Spinner weatherSpinner;
    public final TextView weatherText;
    public final TextView sourceTitleText;

    /**
     * Argument order must match the call in inflate. Many neighbouring arguments share a type,
     * such as TextView or ConstraintLayout, so two swapped arguments would pass Java's type checks
     * and silently bind the wrong view.
     */
    public LapListBinding(ConstraintLayout rootLayout, View centerSeparatorView, TextView lapTimeText, TextView lapTimeTitleText, ConstraintLayout sourceLayout, TextView sourceLocationText, TextView sourceLocationTitleText, Space sourceSpace, TextView sourceTitleText, TextView conditionTitleText, Guideline guideline, RecyclerView lapList, ProgressBar lapListIndicator, ConstraintLayout listMenuLayout, Button managementButton, FragmentContainerView mapContainer, ImageView measurementImage, TextView measurementText, CustomEditText memoEditText, TextView nicknameText, TextView noneListText, TextView normalText, View separatorView, Spinner sortOrderSpinner, Spinner weatherSpinner, TextView weatherText) {
        this.rootLayout = rootLayout;
        this.lapTimeText = lapTimeText;
        this.sourceLayout = sourceLayout;
        this.sourceLocationText = sourceLocationText;
        this.sourceSpace = sourceSpace;
        this.conditionTitleText = conditionTitleText;
        this.lapList = lapList;
        this.lapListIndicator = lapListIndicator;
        this.managementButton = managementButton;
        this.mapContainer = mapContainer;
        this.measurementImage = measurementImage;
        this.measurementText = measurementText;
        this.memoEditText = memoEditText;
        this.nicknameText = nicknameText;
        this.noneListText = noneListText;
        this.normalText = normalText;
        this.sortOrderSpinner = sortOrderSpinner;
        this.weatherSpinner = weatherSpinner;
        this.weatherText = weatherText;
        this.sourceTitleText = sourceTitleText;
    }

    /**
     * Returns the view inflate created; since inflate passes no parent, a caller must attach this
     * view to its container itself.
     */
    public ConstraintLayout getRoot() {
        return rootLayout;
    }

    /**
     * Each required view gets its own nested null check, so the lookups stop at the first missing
     * one and control falls through to the throw at the end. For example, if lap_list is absent,
     * id was last set to R.id.lap_list just before that lookup, so the exception names lap_list.
     * When every check passes, the method returns from the innermost branch.
     */
    public static LapListBinding inflate(LayoutInflater layoutInflater) {
        // Declared up front because it is assigned inside the combined condition further down
        // rather than in a statement of its own.
        View separatorView;
        // Inflated without a parent and not attached. The cast of the root to ConstraintLayout
        // waits until the return, so a root of another type throws ClassCastException only after
        // every lookup succeeds.
        View view = layoutInflater.inflate(R.layout.fragment_lap_list, null, false);
        // This view is optional: it has no null check and id is left unchanged, so a missing
        // center separator neither stops inflate nor appears in an error message.
        View centerSeparatorView = view.findViewById(R.id.center_separator_view);
        // id is set before each required lookup so that, when the check fails, it still holds the
        // ID of the view that was missing.
        int id = R.id.comparison_source_lap_time_text;
        // findViewById's result is cast to the declared type, so a view of another class under
        // this ID throws ClassCastException here instead of reaching the null check.
        TextView lapTimeText = view.findViewById(id);
        if (lapTimeText != null) {
            id = R.id.comparison_source_lap_time_title_text;
            TextView lapTimeTitleText = view.findViewById(id);
            if (lapTimeTitleText != null) {
                id = R.id.comparison_source_layout;
                ConstraintLayout sourceLayout = view.findViewById(id);
                if (sourceLayout != null) {
                    id = R.id.comparison_source_location_text;
                    TextView sourceLocationText = view.findViewById(id);
                    if (sourceLocationText != null) {
                        id = R.id.comparison_source_location_title_text;
                        TextView sourceLocationTitleText = view.findViewById(id);
                        if (sourceLocationTitleText != null) {
                            id = R.id.comparison_source_space;
                            Space sourceSpace = view.findViewById(id);
                            if (sourceSpace != null) {
                                id = R.id.comparison_source_title_text;
                                TextView sourceTitleText = view.findViewById(id);
                                if (sourceTitleText != null) {
                                    id = R.id.condition_title_text;
                                    TextView conditionTitleText = view.findViewById(id);
                                    if (conditionTitleText != null) {
                                        // The guideline is optional like the center separator: it
                                        // is neither checked nor recorded in id, and id is then
                                        // set to R.id.lap_list for the next required view.
                                        Guideline guideline = view.findViewById(R.id.fragment_lap_list_gl01);
                                        id = R.id.lap_list;
                                        RecyclerView lapList = view.findViewById(id);
                                        if (lapList != null) {
                                            id = R.id.lap_list_indicator;
                                            ProgressBar lapListIndicator = view.findViewById(id);
                                            if (lapListIndicator != null) {
                                                id = R.id.list_menu_layout;
                                                ConstraintLayout listMenuLayout = view.findViewById(id);
                                                if (listMenuLayout != null) {
                                                    id = R.id.management_button;
                                                    Button managementButton = view.findViewById(id);
                                                    if (managementButton != null) {
                                                        id = R.id.map_fragment_container_view;
                                                        FragmentContainerView mapContainer = view.findViewById(id);
                                                        if (mapContainer != null) {
                                                            id = R.id.measurement_image;
                                                            ImageView measurementImage = view.findViewById(id);
                                                            if (measurementImage != null) {
                                                                id = R.id.measurement_text;
                                                                TextView measurementText = view.findViewById(id);
                                                                if (measurementText != null) {
                                                                    id = R.id.memo_edittext;
                                                                    // The memo view must be a CustomEditText; a plain
                                                                    // EditText under memo_edittext fails the cast here
                                                                    // rather than the null check.
                                                                    CustomEditText memoEditText = view.findViewById(id);
                                                                    if (memoEditText != null) {
                                                                        id = R.id.nickname_text;
                                                                        TextView nicknameText = view.findViewById(id);
                                                                        if (nicknameText != null) {
                                                                            id = R.id.none_list_text;
                                                                            TextView noneListText = view.findViewById(id);
                                                                            if (noneListText != null) {
                                                                                id = R.id.normal_text;
                                                                                TextView normalText = view.findViewById(id);
                                                                                // Two required lookups share this condition.
                                                                                // normal_text is checked first, and only then is id
                                                                                // set to R.id.separator_view and the result assigned
                                                                                // and tested in the same expression. Because &&
                                                                                // short-circuits, a missing normal_text leaves id at
                                                                                // R.id.normal_text and skips the separator lookup,
                                                                                // so the message names normal_text.
                                                                                if (normalText != null && (separatorView = view.findViewById((id = R.id.separator_view))) != null) {
                                                                                    id = R.id.sort_order_spinner;
                                                                                    Spinner sortOrderSpinner = view.findViewById(id);
                                                                                    if (sortOrderSpinner != null) {
                                                                                        id = R.id.weather_spinner;
                                                                                        Spinner weatherSpinner = view.findViewById(id);
                                                                                        if (weatherSpinner != null) {
                                                                                            id = R.id.weather_text;
                                                                                            TextView weatherText = view.findViewById(id);
                                                                                            if (weatherText != null) {
                                                                                                // Reached only when every checked view exists; the
                                                                                                // arguments follow the constructor's order exactly,
                                                                                                // and the root is cast to ConstraintLayout here.
                                                                                                return new LapListBinding((ConstraintLayout) view, centerSeparatorView, lapTimeText, lapTimeTitleText, sourceLayout, sourceLocationText, sourceLocationTitleText, sourceSpace, sourceTitleText, conditionTitleText, guideline, lapList, lapListIndicator, listMenuLayout, managementButton, mapContainer, measurementImage, measurementText, memoEditText, nicknameText, noneListText, normalText, separatorView, sortOrderSpinner, weatherSpinner, weatherText);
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
        // Reached from any failed check. getResourceName gives the package:type/name form of id,
        // so a missing weather_text yields a message ending in id/weather_text.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
