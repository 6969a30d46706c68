// Stand-in for MaterialCalendarView's DayViewFacade (com.prolificinteractive.materialcalendarview),
// not the library: what decorators set on the days they decorate; the calendar applies it.
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;
import java.util.ArrayList;
import java.util.List;

public final class DayViewFacade {
    Drawable backgroundDrawable;
    Drawable selectionDrawable;
    final List<Object> spans = new ArrayList<>();
    boolean daysDisabled;

    DayViewFacade() {
    }

    /** Drawn behind the day. */
    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    /** Drawn over the day; it is given the checked state while the day is selected. */
    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void setDaysDisabled(boolean daysDisabled) {
        this.daysDisabled = daysDisabled;
    }
}
