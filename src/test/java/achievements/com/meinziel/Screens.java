package achievements.com.meinziel;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.DatePicker;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.Calendar;

/** Test helpers: following the app from screen to screen as a user would. */
final class Screens {
    /**
     * This is computed once per test run; its days are always in the past, so AddDate accepts
     * them.
     */
    static final int LAST_YEAR = Calendar.getInstance().get(Calendar.YEAR) - 1;

    static <T extends Activity> T start(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Starts the screen that the given one has started, as the system would, and checks its class. */
    static <T extends Activity> T next(Activity from, Class<T> screen) {
        // The intent is taken off the queue, so it is returned once. A missing start fails here
        // with a NullPointerException.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        // The new screen gets that very intent, so its extras can be checked.
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
    }

    static void idle(int millis) {
        // Robolectric's paused looper runs posts only when idled, and the clock advances so posts
        // due within millis fire.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static SharedPreferences prefs() {
        // This is the answers' file; the background choice lives in sharePref2 instead.
        return RuntimeEnvironment.getApplication().getSharedPreferences("sharePref", Context.MODE_PRIVATE);
    }

    /** On AddDate: picks month (0-based) and day of last year, ticks the box and confirms: MainActivity opens. */
    static void answerPastDay(AddDate addDate, int month, int day, int box) {
        ((DatePicker) addDate.findViewById(R.id.date_picker)).updateDate(LAST_YEAR, month, day);
        click(addDate, box);
        click(addDate, R.id.confirmButton);
        next(addDate, MainActivity.class);
    }

    /** The calendar's view of a day, after showing its month. */
    static View dayView(Activity calendar, CalendarDay day) {
        MaterialCalendarView view = calendar.findViewById(R.id.calendarView);
        Calendar c = Calendar.getInstance();
        // java.util.Calendar months are 0-based, like CalendarDay's, so the fields pass unchanged.
        c.set(day.getYear(), day.getMonth(), day.getDay());
        // Selecting the day shows its month, so its view exists for findViewWithTag.
        view.setDateSelected(c, true);
        return view.findViewWithTag(day);
    }

    static void assertDayColor(Activity calendar, CalendarDay day, int color) {
        // This works only where the day's background is a ColorDrawable, as the green and red
        // decorators set.
        assertEquals(calendar.getColor(color), ((ColorDrawable) dayView(calendar, day).getBackground()).getColor());
    }

    static CalendarDay today() {
        Calendar c = Calendar.getInstance();
        return CalendarDay.from(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
    }
}
