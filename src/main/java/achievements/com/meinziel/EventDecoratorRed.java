package achievements.com.meinziel;

import android.content.Context;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.HashSet;

/**
 * Fills the days of its set, the days answered no, with its colour.
 */
public class EventDecoratorRed extends EventDecoratorGreen {

    public EventDecoratorRed(int color, HashSet<CalendarDay> dates, Context context) {
        // This behaves exactly like the green decorator; only the colour and the set passed in
        // differ.
        super(color, dates, context);
    }
}
