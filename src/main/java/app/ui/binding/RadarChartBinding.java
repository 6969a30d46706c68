/*
 * Holds a FrameLayout root and a radar score chart. There is no factory method, so callers pass
 * both views to the constructor.
 */
package app.ui.binding;

import android.widget.FrameLayout;

import com.dalbetec.hondalogr_ext.custom.RadarScoreChart;

public final class RadarChartBinding {
    public final FrameLayout root;

    public final RadarScoreChart radarChart;

    public RadarChartBinding(FrameLayout rootView, RadarScoreChart radarChart) {
        this.root = rootView;
        this.radarChart = radarChart;
    }
}
