/*
 * Drives ResultCalendar through ChooseYesNo, AddDate and AddText as a user would. Answering today
 * colours today green or red and is followed by a dialog that leads back to MainActivity. Stored
 * past answers are coloured too, Statistic shows the green and red counts, and a note on today is
 * added, changed and deleted together with its dot. Waits are made by advancing main-looper time
 * with idle before each next.
 */
package achievements.com.meinziel;

import static achievements.com.meinziel.Screens.LAST_YEAR;
import static achievements.com.meinziel.Screens.answerPastDay;
import static achievements.com.meinziel.Screens.assertDayColor;
import static achievements.com.meinziel.Screens.click;
import static achievements.com.meinziel.Screens.dayView;
import static achievements.com.meinziel.Screens.next;
import static achievements.com.meinziel.Screens.prefs;
import static achievements.com.meinziel.Screens.start;
import static achievements.com.meinziel.Screens.today;
import static achievements.com.meinziel.Screens.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.Spanned;
import android.text.style.LineBackgroundSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.prolificinteractive.materialcalendarview.CalendarDay;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ResultCalendarTest {

    /** Answers today on ChooseYesNo and checks its image, the calendar's colour and dialog; ends on MainActivity. */
    private static void answerToday(int box, int image, int color, int message) {
        ChooseYesNo yesNo = start(ChooseYesNo.class);
        click(yesNo, box);
        assertEquals(image, shadowOf(((ImageView) yesNo.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // 2.5 s of looper time pass before the calendar is expected to have been started.
        idle(2500);
        ResultCalendar calendar = next(yesNo, ResultCalendar.class);
        // Arriving from ChooseYesNo, the intent carries use=true, unlike the screens MainActivity
        // opens.
        assertTrue(calendar.getIntent().getBooleanExtra("use", false));
        assertDayColor(calendar, today(), color);
        // Two more seconds pass before the dialog is read and its message matched to the answer
        // given.
        idle(2000);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(calendar.getString(message), shadowOf(dialog).getMessage().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs what the button click posted, before MainActivity, again with use=true, is
        // expected.
        idle(0);
        assertTrue(next(calendar, MainActivity.class).getIntent().getBooleanExtra("use", false));
    }

    private static void answerTodayYesAndAPastDayNo() {
        // Month index 1 of LAST_YEAR, February 10, answered no; being last year, it can never be
        // today.
        answerPastDay(start(AddDate.class), 1, 10, R.id.falseCheckBox);
        answerToday(R.id.checkBox, R.drawable.button_green, R.color.colorGreen, R.string.congratulation);
    }

    @Test
    public void todaysAnswerIsShownAndAnsweringAgainReplacesIt() {
        answerToday(R.id.checkBox, R.drawable.button_green, R.color.colorGreen, R.string.congratulation);
        // Only one entry exists after the first answer; the second run then turns the same day
        // red, so answering today again replaces the yes.
        assertEquals(1, prefs().getInt("dateCount", 0));
        answerToday(R.id.falseCheckBox, R.drawable.button_red, R.color.colorRed, R.string.dontGiveUp);
    }

    @Test
    public void noDialogAfterTheCalendarIsLeft() {
        ChooseYesNo yesNo = start(ChooseYesNo.class);
        click(yesNo, R.id.checkBox);
        idle(2500);
        ResultCalendar calendar = next(yesNo, ResultCalendar.class);
        // Leaving before the 2 s have passed means no dialog is ever shown.
        calendar.onBackPressed();
        idle(2000);
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void calendarShowsEveryStoredAnswer() {
        answerTodayYesAndAPastDayNo();
        ResultCalendar calendar = start(ResultCalendar.class);
        // Opened straight from MainActivity, without use, the calendar still shows its add-text
        // and statistic buttons.
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.button).getVisibility());
        assertEquals(View.VISIBLE, calendar.findViewById(R.id.statisticButton).getVisibility());
        assertDayColor(calendar, today(), R.color.colorGreen);
        assertDayColor(calendar, CalendarDay.from(LAST_YEAR, 1, 10), R.color.colorRed);
    }

    @Test
    public void statisticCountsTheGreenAndRedDays() {
        answerTodayYesAndAPastDayNo();
        // A second past no makes the expected counts 1 green and 2 red.
        answerPastDay(start(AddDate.class), 1, 11, R.id.falseCheckBox);
        ResultCalendar calendar = start(ResultCalendar.class);
        click(calendar, R.id.statisticButton);
        idle(0);
        Statistic statistic = next(calendar, Statistic.class);
        // A second tap must start Statistic again; the texts checked are those of the first
        // Statistic, filled in its onCreate from ResultCalendar's static counts.
        click(calendar, R.id.statisticButton);
        idle(0);
        next(calendar, Statistic.class);
        assertEquals(statistic.getString(R.string.days_yes, 1), text(statistic.findViewById(R.id.greenCount)));
        assertEquals(statistic.getString(R.string.days_no, 2), text(statistic.findViewById(R.id.redCount)));
    }

    @Test
    public void noteIsAddedChangedAndDeleted() {
        ResultCalendar calendar = start(ResultCalendar.class);
        click(calendar, R.id.button);
        // With no day tapped, add text only shows the select-date toast.
        assertEquals(calendar.getString(R.string.select_date), ShadowToast.getTextOfLatestToast());

        AddText addText = openNote(calendar);
        // A new note hides the delete button; the second opening shows it, with the old note
        // already in the field.
        assertEquals(View.INVISIBLE, addText.findViewById(R.id.deleteText).getVisibility());
        calendar = confirmNote(addText, "first note");
        assertEquals("first note", text(calendar.findViewById(R.id.showText)));
        // The note's day gets a dot, a LineBackgroundSpan that the decorator sets over the day
        // number.
        assertTrue(hasDot(calendar));

        addText = openNote(calendar);
        assertEquals(View.VISIBLE, addText.findViewById(R.id.deleteText).getVisibility());
        assertEquals("first note", text(addText.findViewById(R.id.introText)));
        calendar = confirmNote(addText, "second note");
        assertEquals("second note", text(calendar.findViewById(R.id.showText)));
        assertTrue(hasDot(calendar));

        addText = openNote(calendar);
        click(addText, R.id.deleteText);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // idle(0) runs the confirm click, and the following 1.5 s let AddText return to the
        // calendar.
        idle(0);
        idle(1500);
        calendar = next(addText, ResultCalendar.class);
        assertEquals("", text(calendar.findViewById(R.id.showText)));
        assertFalse(hasDot(calendar));
        // Tapping today again on the returned screen still shows an empty note.
        calendar.findViewById(R.id.calendarView).findViewWithTag(today()).performClick();
        assertEquals("", text(calendar.findViewById(R.id.showText)));
    }

    /** Taps today on the calendar, checks that its note shows, then taps add text. */
    private static AddText openNote(ResultCalendar calendar) {
        // Tapping today must not change the shown text, so the calendar comes back with today's
        // note already shown.
        String shown = text(calendar.findViewById(R.id.showText));
        calendar.findViewById(R.id.calendarView).findViewWithTag(today()).performClick();
        assertEquals(shown, text(calendar.findViewById(R.id.showText)));
        click(calendar, R.id.button);
        return next(calendar, AddText.class);
    }

    private static ResultCalendar confirmNote(AddText addText, String note) {
        ((EditText) addText.findViewById(R.id.introText)).setText(note);
        // 1.5 s after confirming, AddText is expected to have started ResultCalendar again.
        click(addText, R.id.confirmText);
        idle(1500);
        return next(addText, ResultCalendar.class);
    }

    private static boolean hasDot(ResultCalendar calendar) {
        // dayView also selects today and redraws the month, so the spans are read from freshly
        // built text.
        CharSequence number = ((TextView) dayView(calendar, today())).getText();
        return ((Spanned) number).getSpans(0, number.length(), LineBackgroundSpan.class).length > 0;
    }

    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
