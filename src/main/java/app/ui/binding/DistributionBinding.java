/*
 * Binds the scene detail's distribution page: a divider, a DistributionChart and five label
 * TextViews. inflate() inflates the page detached and looks up seven views by id. It passes them
 * to the fourteen-parameter constructor, with null in every slot that no field keeps. It then
 * stores the inflated view in root, the only field the constructor does not set.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import jp.co.honda.logr2.R;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.custom.DistributionChart;

public final class DistributionBinding {
    public final View divider;
    public final DistributionChart chart;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView label4;
    public final TextView label5;

    /** The inflated page (set by inflate). */
    public View root;

    public DistributionBinding(
        @NonNull View patternTfHorzDashTable,
        @NonNull DistributionChart chartDistribution,
        @NonNull ConstraintLayout layoutLabelDrivingDistribution,
        @NonNull TextView txtLabelDrivingDistribution1,
        @NonNull TextView txtLabelDrivingDistribution2,
        @NonNull ConstraintLayout layoutLabelDrivingDistribution2,
        @NonNull TextView txtLabelDrivingDistribution3,
        @NonNull TextView txtLabelDrivingDistribution4,
        @NonNull ConstraintLayout layoutLabelDrivingDistribution3,
        @NonNull TextView txtLabelDrivingDistribution5,
        @NonNull TextView txtLabelDrivingDistribution6,
        @NonNull ConstraintLayout backgroundLabelHeaderDistribution,
        @NonNull View patternTriangleLeftLabelDashTable,
        @NonNull View patternTriangleRightLabelDashTable
    ) {
        this.divider = patternTfHorzDashTable;
        this.chart = chartDistribution;
        this.label1 = txtLabelDrivingDistribution1;
        this.label2 = txtLabelDrivingDistribution2;
        // txtLabelDrivingDistribution3 is never stored: label3 takes txtLabelDrivingDistribution4,
        // and label4 and label5 take the fifth and sixth texts. For that reason inflate() passes
        // null in the third text slot and puts the label3 view in the fourth.
        this.label3 = txtLabelDrivingDistribution4;
        this.label4 = txtLabelDrivingDistribution5;
        this.label5 = txtLabelDrivingDistribution6;
    }

    /** The scene detail's distribution page. */
    public static DistributionBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.fragment_auto_score_scene_detail_distribution, null, false);
        DistributionBinding binding = new DistributionBinding(view.findViewById(R.id.auto_score_scene_detail_distribution_divider),
                view.findViewById(R.id.auto_score_scene_detail_distribution_chart), null,
                view.findViewById(R.id.auto_score_scene_detail_distribution_label1), view.findViewById(R.id.auto_score_scene_detail_distribution_label2),
                null, null, view.findViewById(R.id.auto_score_scene_detail_distribution_label3), null,
                view.findViewById(R.id.auto_score_scene_detail_distribution_label4), view.findViewById(R.id.auto_score_scene_detail_distribution_label5),
                null, null, null);
        // root is assigned only here, so a binding made with the constructor alone keeps root null
        // until a caller sets it.
        binding.root = view;
        return binding;
    }
}
