// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a chart of line and scatter data together, drawn in its draw order.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.renderer.CombinedChartRenderer;

/**
 * Unlike MPAndroidChart's CombinedChart, which also serves bar, bubble and candle data, this stub
 * provides only line and scatter data.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> implements LineDataProvider, ScatterDataProvider {
    public enum DrawOrder { BAR, BUBBLE, LINE, CANDLE, SCATTER }

    private DrawOrder[] drawOrder = {DrawOrder.BAR, DrawOrder.BUBBLE, DrawOrder.LINE, DrawOrder.CANDLE, DrawOrder.SCATTER};

    public CombinedChart(Context context) {
        this(context, null);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRenderer = new CombinedChartRenderer(this, mViewPortHandler);
    }

    public DrawOrder[] getDrawOrder() {
        return drawOrder;
    }

    public void setDrawOrder(DrawOrder[] order) {
        if (order != null && order.length > 0) {
            drawOrder = order;
        }
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    public ScatterData getScatterData() {
        return mData == null ? null : mData.getScatterData();
    }
}
