/*
 * Holds the views of a radar score screen: two buttons, a title, an icon, three text views and the
 * radar chart. There is no factory method, so callers construct it from views they have already
 * found.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalbetec.hondalogr_ext.custom.RadarScoreChart;

public final class RadarScoreBinding {
    public final ConstraintLayout root;

    public final Button button1;
    public final Button button2;
    public final TextView titleText;
    public final ImageView icon;
    public final TextView text1;
    public final TextView text2;
    public final TextView text3;
    public final RadarScoreChart radarChart;

    /**
     * Takes sixteen positional arguments and keeps the root plus eight views. The six TextView
     * arguments sit close together: text3 is the argument after rank, not the one after text2.
     * Passing them in the wrong order compiles but binds the wrong text.
     */
    public RadarScoreBinding(ConstraintLayout rootView, Button button1, Button button2, ConstraintLayout firstLayout, TextView titleText, ImageView icon, FrameLayout frameLayout, TextView text1, TextView text2, TextView rank, TextView text3, TextView timeRemaining, RadarScoreChart radarChart, ConstraintLayout secondLayout, LinearLayout linearLayout, Guideline guideline) {
        this.root = rootView;
        this.button1 = button1;
        this.button2 = button2;
        this.titleText = titleText;
        this.icon = icon;
        this.text1 = text1;
        this.text2 = text2;
        this.text3 = text3;
        this.radarChart = radarChart;
    }
}
