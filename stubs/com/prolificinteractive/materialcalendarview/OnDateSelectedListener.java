package com.prolificinteractive.materialcalendarview;

import android.support.annotation.NonNull;

/**
 * Stand-in for material-calendarview's listener of a tapped day (not served by any registry here).
 */
public interface OnDateSelectedListener {
    void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected);
}
