/*
 * Follows MainActivity's navigation: each of its four buttons starts its screen, and a background
 * picked on Pictures shows on MainActivity both at once and after a fresh start.
 */
package achievements.com.meinziel;

import static achievements.com.meinziel.Screens.click;
import static achievements.com.meinziel.Screens.next;
import static achievements.com.meinziel.Screens.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity main = start(MainActivity.class);
        // backgroundButton reaches the default branch of onButtonClick.
        int[] buttons = {R.id.yesNoButton, R.id.addDateButton, R.id.calendarButton, R.id.backgroundButton};
        Class<?>[] screens = {ChooseYesNo.class, AddDate.class, ResultCalendar.class, ChangeBackground.class};
        for (int i = 0; i < buttons.length; i++) {
            click(main, buttons[i]);
            Activity screen = next(main, screens[i].asSubclass(Activity.class));
            // Screens started from these buttons never get the "use" extra, which
            // ResultCalendarTest does see on the ChooseYesNo path.
            assertFalse(screen.getIntent().hasExtra("use"));
        }
    }

    @Test
    public void pickedBackgroundShowsOnMainActivity() {
        MainActivity main = start(MainActivity.class);
        click(main, R.id.backgroundButton);
        ChangeBackground change = next(main, ChangeBackground.class);
        click(change, R.id.picturesButton);
        Pictures pictures = next(change, Pictures.class);
        click(pictures, R.id.pic3);
        main = next(pictures, MainActivity.class);
        assertEquals(R.drawable.background3, shadowOf(main.findViewById(R.id.main).getBackground()).getCreatedFromResId());
        // A new MainActivity still shows background3, so the choice is read back in onCreate from
        // the sharePref2 preferences.
        main = start(MainActivity.class);
        assertEquals(R.drawable.background3, shadowOf(main.findViewById(R.id.main).getBackground()).getCreatedFromResId());

        // Back on Pictures must start ChangeBackground, which next checks.
        pictures.onBackPressed();
        next(pictures, ChangeBackground.class);
    }
}
