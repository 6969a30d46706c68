// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: a scatter chart and the shapes its points can take.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.ScatterData;
import com.github.mikephil.charting.interfaces.dataprovider.ScatterDataProvider;
import com.github.mikephil.charting.renderer.ScatterChartRenderer;

public class ScatterChart extends BarLineChartBase<ScatterData> implements ScatterDataProvider {
    public enum ScatterShape { SQUARE, CIRCLE, TRIANGLE, CROSS, X, CHEVRON_UP, CHEVRON_DOWN }

    public ScatterChart(Context context) {
        this(context, null);
    }

    public ScatterChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The library's scatter chart also pads its x axis by 0.5 on each side; this stub sets
        // only the renderer.
        mRenderer = new ScatterChartRenderer(this, mViewPortHandler);
    }

    @Override
    public ScatterData getScatterData() {
        return mData;
    }
}
