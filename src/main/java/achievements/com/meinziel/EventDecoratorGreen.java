package achievements.com.meinziel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

/**
 * Fills the days of its set, the days answered yes, with its colour. EventDecoratorRed does the
 * same for the days answered no.
 */
public class EventDecoratorGreen implements DayViewDecorator {
    private final int color;
    /**
     * The set is kept by reference, so days the caller adds to it later are matched too.
     */
    private final HashSet<CalendarDay> dates;

    public EventDecoratorGreen(int color, HashSet<CalendarDay> dates, Context context) {
        this.color = color;
        this.dates = dates;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matching uses CalendarDay equality, so any CalendarDay with the same year, month and day
        // matches.
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(new ColorDrawable(color));
    }
}
