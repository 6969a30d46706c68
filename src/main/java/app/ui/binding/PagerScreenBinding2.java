/*
 * Holds the views of a paged screen: previous, next and play buttons, an image, a title, left,
 * right and bottom frames, a pager, a seek bar and a label. There is no factory method, so callers
 * look up all twenty-nine constructor arguments themselves. Twelve of them are kept, including the
 * root.
 */
package app.ui.binding;

import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.dalbetec.hondalogr_ext.view.CustomPagerView;

public final class PagerScreenBinding2 {
    public final ConstraintLayout root;

    public final Button buttonPrev;
    public final Button buttonNext;
    public final ImageView image;
    public final Button buttonPlay;
    public final TextView title;
    public final FrameLayout frameLeft;
    public final FrameLayout frameRight;
    public final CustomPagerView pager;
    public final FrameLayout frameBottom;
    public final SeekBar seekBar;
    public final TextView label;

    /**
     * Arguments are matched only by position, and neighbours share types: three Buttons, eight
     * nested ConstraintLayouts and four FrameLayouts (frameLeft, frameRight, the unnamed
     * frameLayout, frameBottom). Swapping two of them at a call site still compiles but binds the
     * wrong view. For example, frameLeft must be the fourteenth argument, frameRight the fifteenth
     * and frameBottom the twenty-fourth.
     */
    public PagerScreenBinding2(ConstraintLayout rootView, Button buttonPrev, Button buttonNext, ImageView image, Button buttonPlay, ConstraintLayout firstLayout, ConstraintLayout secondLayout, ConstraintLayout thirdLayout, TextView title, ConstraintLayout fourthLayout, Guideline firstGuideline, Guideline secondGuideline, ConstraintLayout fifthLayout, FrameLayout frameLeft, FrameLayout frameRight, FrameLayout frameLayout, ConstraintLayout sixthLayout, ConstraintLayout seventhLayout, CustomPagerView pager, ConstraintLayout eighthLayout, LinearLayout firstLinearLayout, Guideline thirdGuideline, Guideline fourthGuideline, FrameLayout frameBottom, ScrollView scrollView, SeekBar seekBar, TextView label, LinearLayout secondLinearLayout, LinearLayout thirdLinearLayout) {
        this.root = rootView;
        this.buttonPrev = buttonPrev;
        this.buttonNext = buttonNext;
        this.image = image;
        this.buttonPlay = buttonPlay;
        this.title = title;
        this.frameLeft = frameLeft;
        this.frameRight = frameRight;
        this.pager = pager;
        this.frameBottom = frameBottom;
        this.seekBar = seekBar;
        this.label = label;
    }
}
