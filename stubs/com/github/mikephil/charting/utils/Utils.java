// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: drawing and unit helpers.
package com.github.mikephil.charting.utils;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;

public final class Utils {
    private Utils() {
    }

    public static float convertDpToPixel(float dp) {
        return dp * Resources.getSystem().getDisplayMetrics().density;
    }

    public static int calcTextWidth(Paint paint, String text) {
        return (int) paint.measureText(text);
    }

    public static float getLineHeight(Paint paint) {
        Paint.FontMetrics metrics = paint.getFontMetrics();
        return metrics.descent - metrics.ascent;
    }

    /**
     * Draws [text] so that the point (x, y) sits at the fraction [anchor] of its box (0,0 = top
     * left, 0.5,0 = top centre), turned by [angleDegrees] around that point.
     */
    public static void drawXAxisValue(Canvas c, String text, float x, float y, Paint paint, MPPointF anchor, float angleDegrees) {
        if (c == null || text == null) {
            return;
        }
        float anchorX = anchor != null ? anchor.x : 0f;
        float anchorY = anchor != null ? anchor.y : 0f;
        Paint.Align saved = paint.getTextAlign();
        paint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        float width = paint.measureText(text);
        float height = metrics.descent - metrics.ascent;
        c.save();
        if (angleDegrees != 0f) {
            c.rotate(angleDegrees, x, y);
        }
        c.drawText(text, x - width * anchorX, y - height * anchorY - metrics.ascent, paint);
        c.restore();
        paint.setTextAlign(saved);
    }
}
