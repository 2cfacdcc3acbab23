package achievements.com.meinziel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import java.util.HashSet;

/**
 * Puts a dot in its colour under the number of each day of its set, the days with a note.
 */
public class EvenDecoratorDot implements DayViewDecorator {
    private final int color;
    private final HashSet<CalendarDay> dates;
    private final float radius;

    public EvenDecoratorDot(int color, HashSet<CalendarDay> dates, Context context) {
        this.color = color;
        this.dates = dates;
        // This is 3 dp in pixels: at density 2 it is 6 px, which makes the ring 12 px and the dot
        // 6 px in radius.
        radius = 3 * context.getResources().getDisplayMetrics().density;
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new LineBackgroundSpan() {
            @Override
            public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline,
                                       int bottom, CharSequence text, int start, int end, int lineNumber) {
                // The paint also draws the day's number, so its colour is put back after the
                // circles.
                int textColor = paint.getColor();
                //a white ring keeps the dot visible on a day that is filled green or red
                paint.setColor(Color.WHITE);
                // The white ring is drawn before the dot, so the dot lies on top of it. Both are
                // centred one ring-radius below the line's bottom.
                canvas.drawCircle((left + right) / 2f, bottom + 2 * radius, 2 * radius, paint);
                paint.setColor(color);
                canvas.drawCircle((left + right) / 2f, bottom + 2 * radius, radius, paint);
                paint.setColor(textColor);
            }
        });
    }
}
