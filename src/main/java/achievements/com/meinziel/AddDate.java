package achievements.com.meinziel;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.Toast;

import java.util.Calendar;

/**
 * Screen for storing a yes/no result for a past date picked on the DatePicker. Entries go into
 * "sharePref" under indexed keys "day"/"month"/"year" plus dateCount, and "key" plus
 * trueFalseCount for the boolean.
 */
public class AddDate extends AppCompatActivity {
    /**
     * year, month and day hold today's date; year_x, month_x and day_x hold the picked date, with
     * month 0-based as Calendar gives it.
     */
    int year_x, month_x, day_x, dateCount, trueFalseCount, year, month, day;
    DatePicker myDatePicker;
    String key, dayString, monthString, yearString;

    CheckBox checkBox = null;
    CheckBox falsecheckBox = null;
    boolean value;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_date);

        dateCount=0;
        trueFalseCount=0;
        // Defaults to true so that a confirm without a checkbox change still stores a value.
        value = true;
        Calendar c = Calendar.getInstance();
        year = c.get(Calendar.YEAR);
        month = c.get(Calendar.MONTH);
        // Today's date seeds both the picker and the future-date checks in onCheckBoxClick.
        day = c.get(Calendar.DAY_OF_MONTH);

        //creates a date picker
        DatePicker.OnDateChangedListener dateSetListener = new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
                // Only this listener fills the picked fields, so they stay 0 until the user
                // changes the picker at least once.
                year_x = year;
                month_x = monthOfYear;
                day_x = dayOfMonth;
                // A box ticked before the change is checked again against the new date.
                if (checkBox != null && (checkBox.isChecked() || falsecheckBox.isChecked())) {
                    onCheckBoxClick(view);
                }
            }
        };

        myDatePicker = findViewById(R.id.date_picker);
        myDatePicker.init(year, month, day, dateSetListener);
    }

    //which button has been pressed? The checkBox or the falseCheckBox?
    //if a CheckBox has been pressed it will freeze the other CheckBox
    public void onCheckBoxClick(View view) {
        // Both views are looked up here, so onConfirmButtonClick sees null fields until one
        // checkbox has been clicked.
        falsecheckBox = findViewById(R.id.falseCheckBox);
                        checkBox = findViewById(R.id.checkBox);
        // These checks compare fields one at a time, not the whole date. Example: today 2020-05-10
        // and picked 2019-06-20 passes all three future-date checks.
        if(year_x>year){
            falsecheckBox.setChecked(false);
            checkBox.setChecked(false);
            Toast.makeText(this, getString(R.string.date_future), Toast.LENGTH_LONG).show();
        }

        if(year_x == year && month_x>month){

            falsecheckBox.setChecked(false);
            checkBox.setChecked(false);
            Toast.makeText(this, getString(R.string.date_future), Toast.LENGTH_LONG).show();

        }
        // This also rejects today itself (all fields equal), and any day_x of 0, which means no
        // date was picked.
        if(year_x >= year && month_x >= month && day_x >=day ||day_x==0){
            falsecheckBox.setChecked(false);
            checkBox.setChecked(false);
            Toast.makeText(this, getString(R.string.date_future), Toast.LENGTH_LONG).show();

            //day_x stays 0 as long as no date has been picked
        }else {
            switch (view.getId()) {
                case R.id.checkBox:
                    if (checkBox.isChecked()) {
                        // Checking one box disables the other, so at most one can be checked.
                        falsecheckBox.setEnabled(false);
                        value = true;
                        break;
                    } else {
                        checkBox.setEnabled(true);
                        falsecheckBox.setEnabled(true);
                    }
                    break;

                case R.id.falseCheckBox:
                    if (falsecheckBox.isChecked()) {
                        checkBox.setEnabled(false);
                        value = false;
                        break;
                    } else {
                        checkBox.setEnabled(true);
                        falsecheckBox.setEnabled(true);
                    }
                    break;

                default:
                    break;
            }
        }
    }

    //if the confirmButton is pressed, a new date will be added to the calendar
    public void onConfirmButtonClick(View view) {

        //if no CheckBox has been pressed yet, a toast will show up
        if (falsecheckBox == null && checkBox == null || falsecheckBox.isChecked() == false && checkBox.isChecked() == false) {
            Toast.makeText(this, getString(R.string.checkBox_first), Toast.LENGTH_LONG).show();

        }
        //upon pressing the confirmButton, the information from the CheckBox and the DatePicker will be stored
        //and towards a new MainActivity opened
        else {
            SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);

            //counters, I am counting how many date have been put into my sharedPref
            dateCount = sharedPref.getInt("dateCount", 0);
            //I go through all the dates I already saved and check, if they are the same. So if a date is already stored in my sharedPref,
            //it will replace it with the new date

            for(int i = 0; i <= dateCount; i++) {
                String year = sharedPref.getString("year" + (i), null);
                String month = sharedPref.getString("month" + (i), null);
                String day = sharedPref.getString("day" + (i), null);
                try {
                    // Stored months are 1-based, as "6" from here or "06" from ResultCalendar, so
                    // month_x + 1 is compared as a number. Only the first matching entry is removed.
                    if (Integer.toString(year_x).equals(year) && Integer.parseInt(month) == month_x + 1 && Integer.toString(day_x).equals(day)) {
                        System.out.println("are u here");
                        sharedPref.edit().remove("day" + i).apply();
                        sharedPref.edit().remove("month" + i).apply();
                        sharedPref.edit().remove("year" + i).apply();
                        sharedPref.edit().remove("key" + i).apply();
                        break;
                    }
                } catch (Exception e) {
                    System.out.println("caught u addDateActivity");
                }
            }
            //finally being able to store the date into my sharedPref
            trueFalseCount = sharedPref.getInt("trueFalseCount", 0);
            trueFalseCount++;
            sharedPref.edit().putInt("trueFalseCount", trueFalseCount).apply();

            dateCount = sharedPref.getInt("dateCount", 0);
            dateCount++;
            sharedPref.edit().putInt("dateCount", dateCount).apply();


            key = "key" + trueFalseCount;
            System.out.println("amazing" +key);

            // ChooseYesNo sets this flag. addDateCount tracks how many dates were added after it,
            // so ChooseYesNo can move back its counters.
            Boolean chooseYesNoClicked = sharedPref.getBoolean("ChooseYesNoClicked", false);

            //add 1 to date already saved today
            if(chooseYesNoClicked){
                int addDateCount = sharedPref.getInt("addDateCount", 0);
                addDateCount++;
                sharedPref.edit().putInt("addDateCount", addDateCount).apply();

                sharedPref.edit().putBoolean("mainActivityClicked", false).apply();

            }


            // The boxes are reset before leaving, so the next visit starts with both enabled and
            // unchecked.
            falsecheckBox.setChecked(false);
            checkBox.setChecked(false);
            falsecheckBox.setEnabled(true);
            checkBox.setEnabled(true);
            sharedPref.edit().putBoolean(key, value).apply();

            //storing the day, month and year out of the datePicker as Strings under the current dateCount
            dayString = Integer.toString(day_x);
            // The date goes under the new dateCount, so the highest index is always the latest
            // entry.
            sharedPref.edit().putString("day" + dateCount, dayString).apply();

            monthString = Integer.toString(month_x + 1);
            sharedPref.edit().putString("month" + dateCount, monthString).apply();

            yearString = Integer.toString(year_x);
            sharedPref.edit().putString("year" + dateCount, yearString).apply();



            //towards a new MainActivity where the new date is displayed in the calendar
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);

        }
    }
    //A proper return to main will show up when back is pressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);
    }

}
