// Stand-in for MaterialCalendarView (com.prolificinteractive.materialcalendarview), not the
// library: a view that shows one month (title with previous/next arrows, weekday row, six weeks of
// days), keeps the selected day and the current month, calls the OnDateSelected /
// OnMonthChanged listeners on taps, and lets the DayViewDecorators and the title, day and
// weekday formatters decide how days look. Days outside the minimum/maximum dates are disabled.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.prolificinteractive.materialcalendarview.format.DateFormatTitleFormatter;
import com.prolificinteractive.materialcalendarview.format.DayFormatter;
import com.prolificinteractive.materialcalendarview.format.TitleFormatter;
import com.prolificinteractive.materialcalendarview.format.WeekDayFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.format.TextStyle;
import org.threeten.bp.temporal.WeekFields;

public class MaterialCalendarView extends LinearLayout {

    /** The settings changed through state().edit() ... commit(). */
    public final class State {
        /**
         * This stub's State holds only the minimum and maximum dates and the first day of the
         * week, while the library's State also carries the calendar display mode (months or weeks)
         * and further settings.
         */
        public final CalendarDay minDate;
        public final CalendarDay maxDate;
        public final DayOfWeek firstDayOfWeek;

        State(CalendarDay minDate, CalendarDay maxDate, DayOfWeek firstDayOfWeek) {
            this.minDate = minDate;
            this.maxDate = maxDate;
            this.firstDayOfWeek = firstDayOfWeek;
        }

        public StateBuilder edit() {
            return new StateBuilder(this);
        }
    }

    public final class StateBuilder {
        private CalendarDay minDate;
        private CalendarDay maxDate;
        private DayOfWeek firstDayOfWeek;

        StateBuilder(State from) {
            minDate = from.minDate;
            maxDate = from.maxDate;
            firstDayOfWeek = from.firstDayOfWeek;
        }

        public StateBuilder setMinimumDate(CalendarDay day) {
            minDate = day;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay day) {
            maxDate = day;
            return this;
        }

        public StateBuilder setFirstDayOfWeek(DayOfWeek day) {
            firstDayOfWeek = day;
            return this;
        }

        public void commit() {
            state = new State(minDate, maxDate, firstDayOfWeek);
            refresh();
        }
    }

    private static final int WEEKS = 6;

    private State state = new State(null, null, WeekFields.of(Locale.getDefault()).getFirstDayOfWeek());
    private CalendarDay currentMonth = firstOfMonth(CalendarDay.today());
    private CalendarDay selectedDate;
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private TitleFormatter titleFormatter = new DateFormatTitleFormatter();
    private DayFormatter dayFormatter = day -> String.valueOf(day.getDay());
    private WeekDayFormatter weekDayFormatter = dayOfWeek -> dayOfWeek.getDisplayName(TextStyle.SHORT, Locale.getDefault());
    private OnDateSelectedListener dateListener;
    private OnMonthChangedListener monthListener;

    private final TextView previous;
    private final TextView next;
    private final TextView title;
    private final TextView[] weekDayLabels = new TextView[7];
    private final CheckedTextView[] dayCells = new CheckedTextView[WEEKS * 7];
    private final CalendarDay[] cellDays = new CalendarDay[WEEKS * 7];

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    /**
     * The attrs reach only LinearLayout here, while the library also reads its own styled calendar
     * attributes from them, such as selection colour and first day of week.
     */
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LinearLayout header = row(context);
        previous = label(context, "\u2039");
        next = label(context, "\u203A");
        title = label(context, "");
        header.addView(previous, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 5f));
        header.addView(next, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        previous.setOnClickListener(v -> goToPrevious());
        next.setOnClickListener(v -> goToNext());
        addView(header);
        LinearLayout weekDays = row(context);
        for (int i = 0; i < 7; i++) {
            weekDayLabels[i] = label(context, "");
            weekDays.addView(weekDayLabels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(weekDays);
        for (int week = 0; week < WEEKS; week++) {
            LinearLayout days = row(context);
            for (int i = 0; i < 7; i++) {
                int index = week * 7 + i;
                CheckedTextView cell = new CheckedTextView(context);
                cell.setGravity(Gravity.CENTER);
                // The cell height is fixed at 40 dp in this stub, while the library lets the tile
                // size be changed through its tile size setters.
                cell.setMinHeight((int) (40 * context.getResources().getDisplayMetrics().density));
                cell.setOnClickListener(v -> onDayClicked(index));
                dayCells[index] = cell;
                days.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            }
            addView(days);
        }
        refresh();
    }

    public State state() {
        return state;
    }

    public void setTitleFormatter(TitleFormatter titleFormatter) {
        this.titleFormatter = titleFormatter != null ? titleFormatter : new DateFormatTitleFormatter();
        refresh();
    }

    public void setDayFormatter(DayFormatter dayFormatter) {
        // A null formatter keeps the one already set here, whereas the library falls back to its
        // default day formatter.
        if (dayFormatter != null) {
            this.dayFormatter = dayFormatter;
        }
        refresh();
    }

    public void setWeekDayFormatter(WeekDayFormatter weekDayFormatter) {
        // As with the day formatter, null keeps the current one here, while the library restores
        // its default weekday formatter.
        if (weekDayFormatter != null) {
            this.weekDayFormatter = weekDayFormatter;
        }
        refresh();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        dateListener = listener;
    }

    public void setOnMonthChangedListener(OnMonthChangedListener listener) {
        monthListener = listener;
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    /** Shows the month of [day]; no listener is called. */
    public void setCurrentDate(CalendarDay day) {
        // In the library the month change goes through its pager, which does call the
        // OnMonthChangedListener.
        if (day != null) {
            currentMonth = firstOfMonth(day);
            refresh();
        }
    }

    public void setCurrentDate(LocalDate date) {
        setCurrentDate(CalendarDay.from(date));
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        refresh();
    }

    public void setSelectedDate(LocalDate date) {
        setSelectedDate(CalendarDay.from(date));
    }

    /** Selects or unselects [day]; one day at most is selected. No listener is called. */
    public void setDateSelected(CalendarDay day, boolean selected) {
        if (selected) {
            selectedDate = day;
        } else if (day != null && day.equals(selectedDate)) {
            selectedDate = null;
        }
        refresh();
    }

    public void clearSelection() {
        selectedDate = null;
        refresh();
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
        }
        refresh();
    }

    public void addDecorators(DayViewDecorator... decorators) {
        addDecorators(Arrays.asList(decorators));
    }

    public void addDecorators(Collection<? extends DayViewDecorator> decorators) {
        for (DayViewDecorator decorator : decorators) {
            if (decorator != null) {
                this.decorators.add(decorator);
            }
        }
        refresh();
    }

    public void removeDecorator(DayViewDecorator decorator) {
        decorators.remove(decorator);
        refresh();
    }

    public void removeDecorators() {
        decorators.clear();
        refresh();
    }

    /** Asks every decorator again, for when what they decide on has changed. */
    public void invalidateDecorators() {
        refresh();
    }

    public void goToPrevious() {
        CalendarDay month = CalendarDay.from(currentMonth.getDate().minusMonths(1));
        if (state.minDate == null || !month.getDate().plusMonths(1).minusDays(1).isBefore(state.minDate.getDate())) {
            changeMonth(month);
        }
    }

    public void goToNext() {
        CalendarDay month = CalendarDay.from(currentMonth.getDate().plusMonths(1));
        if (state.maxDate == null || !month.isAfter(state.maxDate)) {
            changeMonth(month);
        }
    }

    private void changeMonth(CalendarDay month) {
        currentMonth = month;
        refresh();
        if (monthListener != null) {
            monthListener.onMonthChanged(this, month);
        }
    }

    private void onDayClicked(int index) {
        CalendarDay day = cellDays[index];
        if (day == null || !day.isInRange(state.minDate, state.maxDate) || !dayCells[index].isEnabled()) {
            return;
        }
        selectedDate = day;
        if (day.getMonth() != currentMonth.getMonth() || day.getYear() != currentMonth.getYear()) {
            currentMonth = firstOfMonth(day);
        }
        refresh();
        if (dateListener != null) {
            dateListener.onDateSelected(this, day, true);
        }
    }

    private void refresh() {
        if (title == null) {
            return;
        }
        title.setText(titleFormatter.format(currentMonth));
        DayOfWeek first = state.firstDayOfWeek;
        for (int i = 0; i < 7; i++) {
            weekDayLabels[i].setText(weekDayFormatter.format(first.plus(i)));
        }
        LocalDate monthStart = currentMonth.getDate();
        int lead = (monthStart.getDayOfWeek().getValue() - first.getValue() + 7) % 7;
        LocalDate start = monthStart.minusDays(lead);
        for (int i = 0; i < dayCells.length; i++) {
            CalendarDay day = CalendarDay.from(start.plusDays(i));
            cellDays[i] = day;
            bindDay(dayCells[i], day, day.getMonth() == currentMonth.getMonth());
        }
        previous.setEnabled(state.minDate == null || monthStart.isAfter(state.minDate.getDate()));
        next.setEnabled(state.maxDate == null || monthStart.plusMonths(1).isBefore(state.maxDate.getDate().plusDays(1)));
    }

    private void bindDay(CheckedTextView cell, CalendarDay day, boolean inMonth) {
        DayViewFacade facade = new DayViewFacade();
        for (DayViewDecorator decorator : decorators) {
            if (decorator.shouldDecorate(day)) {
                decorator.decorate(facade);
            }
        }
        String label = dayFormatter.format(day);
        if (facade.spans.isEmpty()) {
            cell.setText(label);
        } else {
            SpannableString text = new SpannableString(label);
            for (Object span : facade.spans) {
                text.setSpan(span, 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(text);
        }
        boolean enabled = inMonth && !facade.daysDisabled && day.isInRange(state.minDate, state.maxDate);
        cell.setEnabled(enabled);
        cell.setVisibility(inMonth ? VISIBLE : INVISIBLE);
        // Text colours are fixed to black and light grey in this stub, while the library takes
        // them from its date text appearance.
        cell.setTextColor(enabled ? Color.BLACK : Color.LTGRAY);
        cell.setBackground(copy(facade.backgroundDrawable));
        cell.setForeground(copy(facade.selectionDrawable));
        cell.setChecked(day.equals(selectedDate));
    }

    private static Drawable copy(Drawable drawable) {
        if (drawable == null) {
            return null;
        }
        Drawable.ConstantState constantState = drawable.getConstantState();
        return constantState != null ? constantState.newDrawable().mutate() : drawable;
    }

    private static CalendarDay firstOfMonth(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    private static LinearLayout row(Context context) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(HORIZONTAL);
        return row;
    }

    private static TextView label(Context context, String text) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }
}
