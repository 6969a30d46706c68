// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: draws a chart's data.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;
import java.text.DecimalFormat;

public abstract class DataRenderer extends Renderer {
    private static final ValueFormatter DEFAULT_FORMATTER = new ValueFormatter() {
        private final DecimalFormat format = new DecimalFormat("###,###,##0.0");

        @Override
        public String getFormattedValue(float value) {
            return format.format(value);
        }
    };

    protected final Paint mRenderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final Paint mValuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public DataRenderer(ViewPortHandler viewPortHandler) {
        super(viewPortHandler);
        mValuePaint.setTextAlign(Paint.Align.CENTER);
    }

    public abstract void drawData(Canvas c);

    /**
     * Empty in this stub, unlike the library, where drawValues and drawExtras are abstract; here
     * value texts come from drawValue during drawData.
     */
    public void drawValues(Canvas c) {
    }

    public void drawExtras(Canvas c) {
    }

    /** Writes the point label of [entry] centred above the pixel (x, y), if the set wants values. */
    protected void drawValue(Canvas c, IDataSet<?> set, Entry entry, float x, float y) {
        if (!set.isDrawValuesEnabled() || set.getValueTextSize() <= 0f) {
            return;
        }
        ValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : DEFAULT_FORMATTER;
        mValuePaint.setColor(set.getValueTextColor());
        mValuePaint.setTextSize(set.getValueTextSize());
        c.drawText(formatter.getPointLabel(entry), x, y, mValuePaint);
    }
}
