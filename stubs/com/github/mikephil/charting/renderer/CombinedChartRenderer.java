// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: draws a combined chart's line and scatter data, in the chart's draw order.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class CombinedChartRenderer extends DataRenderer {
    private final CombinedChart chart;
    private final LineChartRenderer lineRenderer;
    private final ScatterChartRenderer scatterRenderer;

    public CombinedChartRenderer(CombinedChart chart, ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        this.chart = chart;
        this.lineRenderer = new LineChartRenderer(chart, viewPortHandler);
        this.scatterRenderer = new ScatterChartRenderer(chart, viewPortHandler);
    }

    @Override
    public void drawData(Canvas c) {
        // Only LINE and SCATTER draw here; the library also draws BAR, BUBBLE and CANDLE data in
        // this order.
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {
            if (order == CombinedChart.DrawOrder.LINE) {
                lineRenderer.drawData(c);
            } else if (order == CombinedChart.DrawOrder.SCATTER) {
                scatterRenderer.drawData(c);
            }
        }
    }
}
