/*
 * Records a yes/no answer for today in the "sharePref" preferences, sharing the counters
 * trueFalseCount, dateCount and addDateCount and the ChooseYesNoClicked flag with AddDate. Opening
 * the screen sets ChooseYesNoClicked and clears deleteDate. Ticking a box first compares the
 * stored yearDateAgain/monthDateAgain/dateAgain strings with today's date, and on a match removes
 * the entries addDateCount slots back. It then stores a boolean under the next key, shows a green
 * or red image, and opens ResultCalendar with the extra "use" after 2.5 seconds.
 */
package achievements.com.meinziel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class ChooseYesNo extends Activity{
    int  trueFalseCount, dateCount, addDateCount;
    boolean value;
    ImageView iv;

    CheckBox checkBox = null;
    CheckBox falseCheckBox = null;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_choose_yes_no);
        trueFalseCount = 0;
        value = true;

        SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);
        // AddDate reads this flag; while it is true, each date saved there increments addDateCount
        // and clears mainActivityClicked.
        sharedPref.edit().putBoolean("ChooseYesNoClicked", true).apply();
        sharedPref.edit().putBoolean("deleteDate", false).apply();
    }

    //which CheckBox has been pressed?
    //if a CheckBox has been checked, a new CheckBox with true or false value will be added to the shared preference
    public void onCheckBoxClick(View view) {

        SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);

        //getting the year, month and date the calendar picked out and the user has clicked, to check if they are the same
        String yearDateAgain = sharedPref.getString("yearDateAgain",null);
        String monthDateAgain = sharedPref.getString("monthDateAgain",null);
        String dateAgain = sharedPref.getString("dateAgain",null);

        // All three counters are read fresh on each click, so the values held in the fields from
        // an earlier click are never used.
        addDateCount = sharedPref.getInt("addDateCount", 0);
        trueFalseCount = sharedPref.getInt("trueFalseCount", 0);
        dateCount = sharedPref.getInt("dateCount", 0);

        //reorganise the counters if a date already exists for today
        DateFormat df = new SimpleDateFormat("yyyy");
        // Create a date object with the current time
        Date todayY = Calendar.getInstance().getTime();
        // Format the date object
        String reportDateYear = df.format(todayY);


        // Month is zero-padded and day is not, so the third month gives "03" and the fifth day
        // gives "5". The stored strings must use the same forms to match.
        DateFormat dfm = new SimpleDateFormat("MM");
        // Create a date object with the current time
        Date todayM = Calendar.getInstance().getTime();
        // Format the date object
        String reportDateMonth = dfm.format(todayM);


        DateFormat dfd = new SimpleDateFormat("d");
        // Create a date object with the current time
        Date todayD = Calendar.getInstance().getTime();
        // Format the date object
        String reportDateDay = dfd.format(todayD);


        // If no date strings were ever stored, getString returns null and equals throws. The catch
        // then skips the removal and leaves the counters as read.
        try {

            if (yearDateAgain.equals(reportDateYear) && monthDateAgain.equals(reportDateMonth) && dateAgain.equals(reportDateDay)) {

                // Steps back over the dates added since the last answer. With dateCount 7 and
                // addDateCount 2, the day5/month5/year5 entries are removed, along with the key at
                // trueFalseCount minus 2.
                dateCount = dateCount - addDateCount;
                trueFalseCount = trueFalseCount - addDateCount;

                sharedPref.edit().remove("day" + (dateCount)).apply();
                sharedPref.edit().remove("month" + (dateCount)).apply();
                sharedPref.edit().remove("year" + (dateCount)).apply();

                sharedPref.edit().remove("key" + (trueFalseCount)).apply();
            }
        }
        catch (NullPointerException e){
            System.out.println("CAUGHT U ");
        }

        trueFalseCount = trueFalseCount + addDateCount;
        dateCount = dateCount + addDateCount;
        // The counter is reloaded from preferences, so the key written below is always the stored
        // count plus one, whatever the removal step computed. dateCount itself is never written
        // back.
        trueFalseCount = sharedPref.getInt("trueFalseCount", 0);
        trueFalseCount++;
        // This runs on every click, unticking included, so each click advances the stored
        // trueFalseCount.
        sharedPref.edit().putInt("trueFalseCount", trueFalseCount).apply();


        iv  = findViewById(R.id.imageView);

        checkBox = findViewById(R.id.checkBox);
        falseCheckBox = findViewById(R.id.falseCheckBox);
        // Is the View now checked?
        switch(view.getId()) {


            case R.id.checkBox:

                if (checkBox.isChecked()) {
                    falseCheckBox.setEnabled(false);

                    // Once an answer is stored, addDateCount restarts at zero for the next round
                    // of AddDate saves.
                    sharedPref.edit().putInt("addDateCount", 0).apply();
                    value = true;
                    String key = "key" + (trueFalseCount);
                    sharedPref.edit().putBoolean(key, value).apply();
                    iv.setImageResource(R.drawable.button_green);
                    // The 2.5 second delay keeps the coloured image visible before ResultCalendar
                    // opens.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            Intent intent = new Intent(ChooseYesNo.this, ResultCalendar.class);
                            intent.putExtra("use", true);
                            startActivity(intent);
                        }
                    }, 2500);

                } else {
                    // Unticking re-enables both boxes so the other answer can be chosen, but no
                    // key is removed.
                    checkBox.setEnabled(true);
                    falseCheckBox.setEnabled(true);

                }
                break;

            case R.id.falseCheckBox:

                 if (falseCheckBox.isChecked()) {
                    // Mirrors the checkBox case, storing false and showing the red image.
                    checkBox.setEnabled(false);


                    sharedPref.edit().putInt("addDateCount", 0).apply();
                    value = false;
                    String key = "key" + (trueFalseCount);
                    sharedPref.edit().putBoolean(key, value).apply();
                    iv.setImageResource(R.drawable.button_red);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Intent intent = new Intent(ChooseYesNo.this, ResultCalendar.class);
                            intent.putExtra("use", true);
                            startActivity(intent);
                        }
                    }, 2500);


                } else {
                    checkBox.setEnabled(true);
                    falseCheckBox.setEnabled(true);

                }
                break;

            default:
                break;
        }
    }

    //A proper return to main will show up when back is pressed
    @Override
    public void onBackPressed() {
        // super.onBackPressed finishes this activity, and MainActivity is then started explicitly.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity (intent);
    }
}
