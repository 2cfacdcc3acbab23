package com.prolificinteractive.materialcalendarview;

/**
 * Stand-in for material-calendarview's DayViewDecorator (not served by any registry here): decorates
 * each shown day that it accepts.
 */
public interface DayViewDecorator {
    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
