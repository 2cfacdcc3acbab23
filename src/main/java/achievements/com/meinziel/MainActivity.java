package achievements.com.meinziel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

/**
 * Start screen: shows the background picked on Pictures and opens the other screens.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //the background chosen on Pictures, read with the same file name and keys that Pictures writes
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // Without the flag the layout's own background stays. backgroundstart is only the fallback
        // when the flag is set but no drawable was stored.
        if (sharedPref.getBoolean("onBackgroungPictures", false)) {
            findViewById(R.id.main).setBackgroundResource(sharedPref.getInt("backgroundDrawable", R.drawable.backgroundstart));
        }
    }

    //which button has been pressed? Each one opens its screen
    public void onButtonClick(View view) {
        Class<?> screen;
        switch (view.getId()) {
            case R.id.yesNoButton:
                screen = ChooseYesNo.class;
                break;
            case R.id.addDateButton:
                screen = AddDate.class;
                break;
            case R.id.calendarButton:
                screen = ResultCalendar.class;
                break;
            default:
                // backgroundButton, and any id not listed above, opens ChangeBackground.
                screen = ChangeBackground.class;
                break;
        }
        // No extras are added, so a screen reading "use" finds it absent. MainActivityTest asserts
        // this.
        startActivity(new Intent(this, screen));
    }
}
