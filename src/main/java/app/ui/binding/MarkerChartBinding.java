/*
 * Holds the root and two VehicleMarkerChartView charts of a marker chart layout. The binding is
 * built only by its constructor, which takes forty-one views and keeps just these three: rows,
 * patterns, time-difference and distance texts, axis and calculation layouts, foregrounds and
 * containers.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.dalbetec.hondalogr_ext.custom.VehicleMarkerChartView;

public final class MarkerChartBinding {
    public final ConstraintLayout root;
    public final VehicleMarkerChartView leftChart;
    public final VehicleMarkerChartView rightChart;

    /**
     * The two charts are the third and twenty-third parameters and share one type, so passing them
     * in the other order still compiles but swaps left and right.
     */
    public MarkerChartBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout layoutMarkerRow2,
        @NonNull VehicleMarkerChartView markerCurrentXYStyle2,
        @NonNull TextView txtMarkerTimeDifferenceStyle2,
        @NonNull ConstraintLayout layoutBestMarkerRow1,
        @NonNull View patternMarkerStyle1,
        @NonNull TextView tvMarkerDistanceKmStyle2,
        @NonNull ConstraintLayout layoutBestMarkerRow2,
        @NonNull View patternBestMarkerStyle2,
        @NonNull TextView txtBestMarkerTimeDifferenceStyle2,
        @NonNull ConstraintLayout layoutMarkerRow1,
        @NonNull View patternMarkerStyle2,
        @NonNull TextView txtMarkerTimeDifferenceStyle1,
        @NonNull ConstraintLayout layoutMarkerRow3,
        @NonNull View patternMarkerStyle3,
        @NonNull TextView tvMarkerDistanceKmStyle1,
        @NonNull ConstraintLayout layoutMarkerRow4,
        @NonNull View patternMarkerStyle4,
        @NonNull TextView tvMarkerDistanceKmStyle3,
        @NonNull ConstraintLayout markerChartYCalculation2Layout,
        @NonNull ConstraintLayout horizontalAxisContainer2,
        @NonNull ConstraintLayout horizontalAxisContainer1,
        @NonNull VehicleMarkerChartView markerCurrentXYStyle1,
        @NonNull TextView txtBestMarkerTimeDifferenceStyle1,
        @NonNull ConstraintLayout layoutBestMarkerRow3,
        @NonNull View patternBestMarkerStyle3,
        @NonNull TextView tvBestMarkerDistanceKmStyle1,
        @NonNull ConstraintLayout layoutBestMarkerRow4,
        @NonNull View patternBestMarkerStyle4,
        @NonNull TextView tvBestMarkerDistanceKmStyle2,
        @NonNull ConstraintLayout markerChartYCalculation1Layout,
        @NonNull View vehicleMarkerChartForeground,
        @NonNull TextView txtMarkerTimeDifferenceStyle3,
        @NonNull ConstraintLayout markerChartYCalculation3Layout,
        @NonNull View vehicleMarkerChartForeground2,
        @NonNull TextView txtBestMarkerTimeDifferenceStyle3,
        @NonNull ConstraintLayout chartXYCalculationLayout,
        @NonNull View vehicleMarkerChartForeground3,
        @NonNull TextView txtChartXYCalculation,
        @NonNull ConstraintLayout chartContentLayout,
        @NonNull ConstraintLayout gFrameContainer
    ) {
        // The other thirty-eight arguments are dropped, so the binding gives no direct handle to
        // the rows, texts or axis layouts.
        this.root = rootView;
        // leftChart takes markerCurrentXYStyle2 and rightChart markerCurrentXYStyle1, so the
        // Style2 chart is the left one.
        this.leftChart = markerCurrentXYStyle2;
        this.rightChart = markerCurrentXYStyle1;
    }
}
