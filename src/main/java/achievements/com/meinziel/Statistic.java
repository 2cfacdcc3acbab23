package achievements.com.meinziel;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

/**
 * Shows how many days were answered yes (green) and no (red), as ResultCalendar counted them while
 * it drew the calendar.
 */
public class Statistic extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_statistic);

        TextView green = findViewById(R.id.greenCount);
        // These are static counts, so they show whatever ResultCalendar last counted in this
        // process.
        green.setText(getString(R.string.days_yes, ResultCalendar.countGreen2));
        TextView red = findViewById(R.id.redCount);
        red.setText(getString(R.string.days_no, ResultCalendar.countRed2));
    }
}
