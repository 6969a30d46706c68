// Stand-in for MPAndroidChart (com.github.mikephil.charting), not the library: what every chart component has: a switch, offsets, text size and colour.
package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;
import com.github.mikephil.charting.utils.Utils;

public abstract class ComponentBase {
    protected boolean mEnabled = true;
    protected float mXOffset = Utils.convertDpToPixel(5f);
    protected float mYOffset = Utils.convertDpToPixel(5f);
    protected float mTextSize = Utils.convertDpToPixel(10f);
    protected int mTextColor = Color.BLACK;
    protected Typeface mTypeface;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public float getXOffset() {
        return mXOffset;
    }

    public void setXOffset(float dp) {
        mXOffset = Utils.convertDpToPixel(dp);
    }

    public float getYOffset() {
        return mYOffset;
    }

    public void setYOffset(float dp) {
        mYOffset = Utils.convertDpToPixel(dp);
    }

    /** The size in pixels; set in dp (6 to 24). */
    public float getTextSize() {
        return mTextSize;
    }

    public void setTextSize(float dp) {
        mTextSize = Utils.convertDpToPixel(Math.max(6f, Math.min(24f, dp)));
    }

    public int getTextColor() {
        return mTextColor;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public Typeface getTypeface() {
        return mTypeface;
    }

    public void setTypeface(Typeface typeface) {
        mTypeface = typeface;
    }
}
