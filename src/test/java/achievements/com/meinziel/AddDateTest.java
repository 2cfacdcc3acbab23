/*
 * Checks AddDate against the stored answers. A past day ticked yes or no is written to the
 * sharePref preferences as numbered day, month, year and key entries, and ResultCalendar then
 * colours that day. A day answered again loses its old entry. Confirming without a box, or with a
 * date that is not past, stores nothing and shows a toast. Past days are taken from LAST_YEAR so
 * they never fall on today.
 */
package achievements.com.meinziel;

import static achievements.com.meinziel.Screens.LAST_YEAR;
import static achievements.com.meinziel.Screens.answerPastDay;
import static achievements.com.meinziel.Screens.assertDayColor;
import static achievements.com.meinziel.Screens.click;
import static achievements.com.meinziel.Screens.prefs;
import static achievements.com.meinziel.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;
import android.widget.CheckBox;
import android.widget.DatePicker;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddDateTest {

    @Test
    public void pastDayAnswerIsStoredAndShownOnTheCalendar() {
        AddDate addDate = start(AddDate.class);
        // Month 5 is 0-based, so this is June 20: the stored month is the 1-based string "6",
        // while CalendarDay keeps 5.
        answerPastDay(addDate, 5, 20, R.id.checkBox);

        SharedPreferences prefs = prefs();
        assertEquals(1, prefs.getInt("dateCount", 0));
        assertEquals(1, prefs.getInt("trueFalseCount", 0));
        assertEquals("20", prefs.getString("day1", null));
        assertEquals("6", prefs.getString("month1", null));
        assertEquals(String.valueOf(LAST_YEAR), prefs.getString("year1", null));
        assertTrue(prefs.getBoolean("key1", false));
        assertDayColor(start(ResultCalendar.class), CalendarDay.from(LAST_YEAR, 5, 20), R.color.colorGreen);
    }

    @Test
    public void answeringADayAgainReplacesItsTwoDigitMonthEntry() {
        // as ResultCalendar stores a day: the month as "MM"
        prefs().edit().putInt("dateCount", 1).putInt("trueFalseCount", 1).putString("day1", "5")
                .putString("month1", "03").putString("year1", String.valueOf(LAST_YEAR)).putBoolean("key1", true).apply();

        // Month index 2 is March, the same day as the preset "03" entry; the red colour and the
        // counts of 0 green and 1 red show the earlier yes is no longer counted.
        answerPastDay(start(AddDate.class), 2, 5, R.id.falseCheckBox);

        assertNull(prefs().getString("day1", null));
        assertDayColor(start(ResultCalendar.class), CalendarDay.from(LAST_YEAR, 2, 5), R.color.colorRed);
        assertEquals(0, ResultCalendar.countGreen2);
        assertEquals(1, ResultCalendar.countRed2);
    }

    @Test
    public void nothingIsStoredWithoutABoxOrAPastDate() {
        AddDate addDate = start(AddDate.class);
        click(addDate, R.id.confirmButton);
        assertEquals(addDate.getString(R.string.checkBox_first), ShadowToast.getTextOfLatestToast());

        // The picker still shows today here, which is rejected as not past: the date toast appears
        // and neither box stays ticked.
        click(addDate, R.id.checkBox);
        assertEquals(addDate.getString(R.string.date_future), ShadowToast.getTextOfLatestToast());
        assertFalse(((CheckBox) addDate.findViewById(R.id.checkBox)).isChecked());
        assertFalse(((CheckBox) addDate.findViewById(R.id.falseCheckBox)).isChecked());

        click(addDate, R.id.confirmButton);
        assertEquals(addDate.getString(R.string.checkBox_first), ShadowToast.getTextOfLatestToast());

        DatePicker picker = addDate.findViewById(R.id.date_picker);
        picker.updateDate(LAST_YEAR, 5, 20);
        click(addDate, R.id.checkBox);
        // Ticking a box while a past date is picked, then moving the picker two years ahead before
        // confirming, still stores nothing.
        picker.updateDate(LAST_YEAR + 2, 5, 20);
        click(addDate, R.id.confirmButton);
        assertFalse(prefs().contains("dateCount"));
    }
}
