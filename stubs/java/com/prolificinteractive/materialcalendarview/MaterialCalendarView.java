// Stand-in for material-calendarview 2.x (not served in 2.x): a small month calendar (header with previous/next, weekday row, grid of day cells to tap) with decorators and a min/max range.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.Spanned;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class MaterialCalendarView extends LinearLayout {
    private static final int DAYS_IN_WEEK = 7;
    private static final int MAX_WEEKS = 6;

    private final TextView title;
    private final TextView previous;
    private final TextView next;
    private final LinearLayout[] weeks = new LinearLayout[MAX_WEEKS];
    private final DayCell[] cells = new DayCell[DAYS_IN_WEEK * MAX_WEEKS];
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final int accentColor;

    private CalendarDay currentMonth;
    private CalendarDay selectedDate;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private OnDateSelectedListener onDateSelectedListener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        // Only the base layout sees attrs; none of the library's own mcv_ attributes, such as the
        // selection color, are read, so setting them in XML has no effect in this stub.
        super(context, attrs);
        setOrientation(VERTICAL);
        accentColor = resolveAccentColor(context);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        previous = headerButton(context, "\u2039");
        next = headerButton(context, "\u203A");
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        title.setTypeface(Typeface.DEFAULT_BOLD);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        header.addView(previous, new LayoutParams(dp(48), dp(48)));
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(next, new LayoutParams(dp(48), dp(48)));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        // Months change only when these two arrows are tapped; the library also moves between
        // months by swiping its pager.
        previous.setOnClickListener(v -> showMonth(addMonths(currentMonth, -1)));
        next.setOnClickListener(v -> showMonth(addMonths(currentMonth, 1)));

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = new DateFormatSymbols().getShortWeekdays();
        int firstDayOfWeek = Calendar.getInstance().getFirstDayOfWeek();
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            TextView label = new TextView(context);
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            label.setAlpha(0.6f);
            label.setText(names[(firstDayOfWeek - 1 + i) % DAYS_IN_WEEK + 1]);
            weekdays.addView(label, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekdays, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int w = 0; w < MAX_WEEKS; w++) {
            weeks[w] = new LinearLayout(context);
            for (int d = 0; d < DAYS_IN_WEEK; d++) {
                DayCell cell = new DayCell(context);
                cell.setOnClickListener(v -> onDayClicked((DayCell) v));
                cells[w * DAYS_IN_WEEK + d] = cell;
                weeks[w].addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            }
            addView(weeks[w], new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }

        CalendarDay today = CalendarDay.today();
        currentMonth = CalendarDay.from(today.getYear(), today.getMonth(), 1);
        render();
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        onDateSelectedListener = listener;
    }

    /** The selected day, or null when none is. */
    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(CalendarDay day) {
        selectedDate = day;
        render();
    }

    /** The first day of the month shown. */
    public CalendarDay getCurrentDate() {
        return currentMonth;
    }

    /** Shows the month of the given day. */
    public void setCurrentDate(CalendarDay day) {
        if (day != null) {
            showMonth(CalendarDay.from(day.getYear(), day.getMonth(), 1));
        }
    }

    public void addDecorator(DayViewDecorator decorator) {
        if (decorator != null) {
            decorators.add(decorator);
            render();
        }
    }

    public void removeDecorators() {
        decorators.clear();
        render();
    }

    public State state() {
        return new State();
    }

    /** The range settings in force; edit() starts a change from them. */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder(minimumDate, maximumDate);
        }
    }

    /**
     * The builder carries only the minimum and maximum days; the library's builder also holds
     * settings such as the first day of the week and the calendar display mode.
     */
    public class StateBuilder {
        private CalendarDay minimum;
        private CalendarDay maximum;

        StateBuilder(CalendarDay minimum, CalendarDay maximum) {
            this.minimum = minimum;
            this.maximum = maximum;
        }

        /** Days before this one cannot be picked; null removes the limit. */
        public StateBuilder setMinimumDate(CalendarDay day) {
            minimum = day;
            return this;
        }

        /** Days after this one cannot be picked; null removes the limit. */
        public StateBuilder setMaximumDate(CalendarDay day) {
            maximum = day;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            maximumDate = maximum;
            showMonth(currentMonth);
        }
    }

    private void onDayClicked(DayCell cell) {
        if (cell.day == null || !cell.isEnabled()) {
            return;
        }
        setSelectedDate(cell.day);
        if (onDateSelectedListener != null) {
            onDateSelectedListener.onDateSelected(this, cell.day, true);
        }
    }

    /** Shows the given month, kept within the months of the minimum and maximum days. */
    private void showMonth(CalendarDay firstOfMonth) {
        CalendarDay month = firstOfMonth;
        if (minimumDate != null && month.compareTo(firstOf(minimumDate)) < 0) {
            month = firstOf(minimumDate);
        }
        if (maximumDate != null && month.compareTo(firstOf(maximumDate)) > 0) {
            month = firstOf(maximumDate);
        }
        currentMonth = month;
        render();
    }

    private void render() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(currentMonth.getYear(), currentMonth.getMonth() - 1, 1);
        title.setText(new SimpleDateFormat("LLLL yyyy", Locale.getDefault()).format(calendar.getTime()));
        int offset = (calendar.get(Calendar.DAY_OF_WEEK) - calendar.getFirstDayOfWeek() + DAYS_IN_WEEK) % DAYS_IN_WEEK;
        int daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
        CalendarDay today = CalendarDay.today();

        for (int i = 0; i < cells.length; i++) {
            int dayOfMonth = i - offset + 1;
            DayCell cell = cells[i];
            if (dayOfMonth < 1 || dayOfMonth > daysInMonth) {
                cell.day = null;
                cell.setText("");
                cell.setEnabled(false);
                cell.setDaySelected(false);
                continue;
            }
            CalendarDay day = CalendarDay.from(currentMonth.getYear(), currentMonth.getMonth(), dayOfMonth);
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString label = new SpannableString(String.valueOf(dayOfMonth));
            for (Object span : facade.spans) {
                label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            boolean inRange = (minimumDate == null || day.compareTo(minimumDate) >= 0)
                    && (maximumDate == null || day.compareTo(maximumDate) <= 0);
            cell.day = day;
            cell.setText(label);
            cell.setEnabled(inRange);
            cell.setAlpha(inRange ? 1f : 0.3f);
            cell.setTypeface(day.equals(today) ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
            cell.setDaySelected(day.equals(selectedDate));
        }
        // Week rows past the month's last day are hidden, so the height changes from month to
        // month: an offset of 6 with 31 days gives (6 + 31 + 6) / 7 = 6 rows, while an offset of 0
        // with 28 days gives 4. The library keeps six rows unless dynamic height is turned on.
        int weeksShown = (offset + daysInMonth + DAYS_IN_WEEK - 1) / DAYS_IN_WEEK;
        for (int w = 0; w < MAX_WEEKS; w++) {
            weeks[w].setVisibility(w < weeksShown ? View.VISIBLE : View.GONE);
        }
        previous.setEnabled(minimumDate == null || currentMonth.compareTo(firstOf(minimumDate)) > 0);
        previous.setAlpha(previous.isEnabled() ? 1f : 0.3f);
        next.setEnabled(maximumDate == null || currentMonth.compareTo(firstOf(maximumDate)) < 0);
        next.setAlpha(next.isEnabled() ? 1f : 0.3f);
    }

    private static CalendarDay firstOf(CalendarDay day) {
        return CalendarDay.from(day.getYear(), day.getMonth(), 1);
    }

    private static CalendarDay addMonths(CalendarDay firstOfMonth, int months) {
        int index = firstOfMonth.getYear() * 12 + firstOfMonth.getMonth() - 1 + months;
        return CalendarDay.from(Math.floorDiv(index, 12), Math.floorMod(index, 12) + 1, 1);
    }

    private TextView headerButton(Context context, String text) {
        TextView button = new TextView(context);
        button.setText(text);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        return button;
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    private static int resolveAccentColor(Context context) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(android.R.attr.colorAccent, value, true)
                && value.type >= TypedValue.TYPE_FIRST_COLOR_INT && value.type <= TypedValue.TYPE_LAST_COLOR_INT) {
            return value.data;
        }
        return 0xFF3F51B5;
    }

    /** A day label, as tall as it is wide (at most 48dp); a selected day sits on an accent circle. */
    private final class DayCell extends TextView {
        CalendarDay day;
        private boolean daySelected;
        private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final ColorStateList defaultTextColors;

        DayCell(Context context) {
            super(context);
            setGravity(Gravity.CENTER);
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            circlePaint.setColor(accentColor);
            defaultTextColors = getTextColors();
        }

        void setDaySelected(boolean selected) {
            if (daySelected != selected) {
                daySelected = selected;
                if (selected) {
                    setTextColor(Color.WHITE);
                } else {
                    setTextColor(defaultTextColors);
                }
                invalidate();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            int size = Math.min(MeasureSpec.getSize(widthMeasureSpec), dp(48));
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            if (daySelected) {
                float radius = Math.min(getWidth(), getHeight()) / 2f - dp(2);
                canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, circlePaint);
            }
            super.onDraw(canvas);
        }
    }
}
