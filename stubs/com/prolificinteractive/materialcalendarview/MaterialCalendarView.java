/*
 * Draws one month as six rows of seven cells, tagging and making tappable only the days of the
 * shown month.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Stand-in for material-calendarview's MaterialCalendarView (not served by any registry here): one
 * month as a grid of days, today's month first, with buttons to the previous and next month. A tap
 * on a day selects it, frames it and tells the listener; the decorators are applied to every shown
 * day. Each day's view has its CalendarDay as tag.
 */
public class MaterialCalendarView extends LinearLayout {
    private final List<DayViewDecorator> decorators = new ArrayList<>();
    private final List<TextView> days = new ArrayList<>();
    private final Calendar shown = Calendar.getInstance();
    private final TextView title;
    private final LinearLayout grid;
    private final int cellHeight, frameWidth;
    private CalendarDay selected;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        float density = getResources().getDisplayMetrics().density;
        cellHeight = (int) (44 * density);
        frameWidth = (int) (2 * density);
        shown.set(Calendar.DAY_OF_MONTH, 1);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        header.addView(monthButton("<", -1));
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        header.addView(monthButton(">", 1));
        addView(header);

        LinearLayout weekdays = new LinearLayout(context);
        String[] names = DateFormatSymbols.getInstance().getShortWeekdays();
        for (int i = 0; i < 7; i++) {
            TextView name = new TextView(context);
            name.setGravity(Gravity.CENTER);
            name.setText(names[(shown.getFirstDayOfWeek() - 1 + i) % 7 + 1]);
            weekdays.addView(name, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
        addView(weekdays);
        grid = new LinearLayout(context);
        grid.setOrientation(VERTICAL);
        addView(grid);
        showMonth();
    }

    private Button monthButton(String text, final int months) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                shown.add(Calendar.MONTH, months);
                showMonth();
            }
        });
        return button;
    }

    private void showMonth() {
        title.setText(DateFormat.format("MMMM yyyy", shown));
        grid.removeAllViews();
        days.clear();
        Calendar day = (Calendar) shown.clone();
        day.add(Calendar.DAY_OF_MONTH, -((day.get(Calendar.DAY_OF_WEEK) - day.getFirstDayOfWeek() + 7) % 7));
        for (int week = 0; week < 6; week++) {
            LinearLayout row = new LinearLayout(getContext());
            for (int i = 0; i < 7; i++) {
                TextView cell = new TextView(getContext());
                cell.setGravity(Gravity.CENTER);
                if (day.get(Calendar.MONTH) == shown.get(Calendar.MONTH)) {
                    cell.setTag(CalendarDay.from(day));
                    cell.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            selected = (CalendarDay) v.getTag();
                            decorateDays();
                            if (listener != null) {
                                listener.onDateSelected(MaterialCalendarView.this, selected, true);
                            }
                        }
                    });
                    days.add(cell);
                }
                row.addView(cell, new LayoutParams(0, cellHeight, 1));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
            grid.addView(row);
        }
        decorateDays();
    }

    private void decorateDays() {
        for (TextView cell : days) {
            CalendarDay day = (CalendarDay) cell.getTag();
            DayViewFacade facade = new DayViewFacade();
            for (DayViewDecorator decorator : decorators) {
                if (decorator.shouldDecorate(day)) {
                    decorator.decorate(facade);
                }
            }
            SpannableString number = new SpannableString(String.valueOf(day.getDay()));
            for (Object span : facade.spans) {
                number.setSpan(span, 0, number.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            cell.setText(number);
            cell.setBackground(facade.background);
            GradientDrawable frame = null;
            if (day.equals(selected)) {
                frame = new GradientDrawable();
                frame.setStroke(frameWidth, Color.BLACK);
            }
            cell.setForeground(frame);
        }
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public CalendarDay getSelectedDate() {
        return selected;
    }

    /**
     * Unlike the library, where setDateSelected only selects or deselects that day, this also
     * moves the grid to the day's month, which Screens.dayView relies on, and false clears any
     * selection.
     */
    public void setDateSelected(Calendar calendar, boolean selected) {
        this.selected = selected ? CalendarDay.from(calendar) : null;
        shown.set(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), 1);
        showMonth();
    }

    public void addDecorator(DayViewDecorator decorator) {
        decorators.add(decorator);
        decorateDays();
    }
}
