// Stand-in for ExpandableLayout (net.cachapa.expandablelayout), not the library: a FrameLayout
// that is expanded (shows its child at full height) or collapsed (height 0, gone), and moves
// between the two at once or with a short animation.
package net.cachapa.expandablelayout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Scales its measured height by an expansion fraction from 0 to 1, animated over 300 ms; at 0 the
 * view is gone.
 */
public class ExpandableLayout extends FrameLayout {
    private static final long DURATION_MS = 300;

    private float expansion;
    private boolean expanded;
    private ValueAnimator animator;

    public ExpandableLayout(Context context) {
        this(context, null);
    }

    /**
     * Unlike the library, this stub ignores the el_expanded and el_duration attributes, so each
     * instance starts collapsed.
     */
    public ExpandableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setVisibility(GONE);
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expand) {
        setExpanded(expand, true);
    }

    public void setExpanded(boolean expand, boolean animate) {
        if (expand == expanded && (animator == null || !animator.isRunning())) {
            return;
        }
        expanded = expand;
        float target = expand ? 1f : 0f;
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
        if (!animate) {
            setExpansion(target);
            return;
        }
        animator = ValueAnimator.ofFloat(expansion, target);
        animator.setDuration(DURATION_MS);
        animator.addUpdateListener(a -> setExpansion((float) a.getAnimatedValue()));
        animator.start();
    }

    public void expand() {
        setExpanded(true);
    }

    public void collapse() {
        setExpanded(false);
    }

    public void toggle() {
        setExpanded(!expanded);
    }

    /** 0 when collapsed, 1 when expanded, in between while animating. */
    public float getExpansion() {
        return expansion;
    }

    private void setExpansion(float value) {
        expansion = value;
        setVisibility(value == 0f ? GONE : VISIBLE);
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        setMeasuredDimension(getMeasuredWidth(), Math.round(getMeasuredHeight() * expansion));
    }
}
