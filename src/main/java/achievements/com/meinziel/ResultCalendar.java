/*
 * Shows a calendar of recorded daily results and diary dates, all kept in the "sharePref"
 * SharedPreferences under numbered keys. onCreate rebuilds the green, red and dot date sets by
 * walking those keys from the highest stored index down, and adds decorators for them. With the
 * "use" extra set, it first appends today's date as a new result slot and later pops a message
 * dialog; without it, tapping a date records that date and looks up any saved diary text, and
 * addTextClick then reserves a new text index for the date before opening AddText. Green and red
 * totals are counted while drawing in browse mode and published in static fields, and
 * statisticButtonClick shows an interstitial before opening Statistic.
 */
package achievements.com.meinziel;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.OnDateSelectedListener;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashSet;

public class ResultCalendar extends Activity {

    boolean value = true;
    CalendarDay calendarDayGreen;
    CalendarDay calendarDayRed;
    int day_x;
    int month_x;
    int year_x;
    /**
     * Index of the day/month/year string slot being read; onCreate counts it down while drawing,
     * so after onCreate it no longer holds the stored total.
     */
    int dateCount = 0;
    /**
     * Index of the "key"+n boolean that decides green or red; it is decremented in step with
     * dateCount so each date slot is paired with one flag.
     */
    int trueFalseCount = 0;
    Boolean afterAddDate;
    String savedText;
    String savedTextDates;
    int textCount;
    /**
     * Highest index used for the "savedTextDates"+n and "textBefore"+n diary entries; addTextClick
     * raises it by one per new text.
     */
    int textIncrement;
    boolean use;
    /**
     * Set by a date tap and cleared by addTextClick, so a text can only be added after a date has
     * been picked.
     */
    boolean addText = false;
    int countRed;
    int countGreen;
    private InterstitialAd mInterstitialAd;



    /**
     * Dates drawn green or red; the sets are only filled in onCreate, and each decorator is built
     * over the set as it stands at that point.
     */
    HashSet<CalendarDay> greenDates = new HashSet<>();
    HashSet<CalendarDay> redDates = new HashSet<>();

    HashSet<CalendarDay> dotDates = new HashSet<>();
    /**
     * Static copies of the green and red counts, assigned once at the end of onCreate so they
     * outlive this instance.
     */
    static int countGreen2;
    static int countRed2;
    private RewardedVideoAd mRewardedVideoAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_result_calendar);




        // Get the Mobile Ads SDK initialized

        MobileAds.initialize(this,"ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX");


        // The first load starts right away so an ad may already be ready when the statistic button
        // is tapped.
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId("ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX");

        mInterstitialAd.loadAd(new AdRequest.Builder().build());

        mInterstitialAd.setAdListener( new AdListener()  {

            // Loads the next interstitial as soon as one is closed, so a later tap has one ready.
            // statisticButtonClick replaces this listener with one that also loads the next.
            public void onAdClosed() {
               mInterstitialAd.loadAd(new AdRequest.Builder().build());
            }

        });

        //create SharedPreferences
        SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);

        //load trueFalseCount from SharedPrefs
        trueFalseCount = sharedPref.getInt("trueFalseCount", 0);
        // The boolean for the newest result slot, read with the same "key"+index scheme the
        // drawing loops use.
        value = sharedPref.getBoolean("key" + trueFalseCount, false);

        //read "use" flag from the starting Intent
        Intent intent = getIntent();
        // True selects the record-today branch further down; false shows the buttons and enables
        // date browsing.
        use = intent.getBooleanExtra("use", false);

        //if text was added
        textIncrement = (sharedPref.getInt("textIncrement", 0));

        savedTextDates = sharedPref.getString("savedTextDates" + textIncrement, null);

        //calendarView
        final MaterialCalendarView materialCalendarView = findViewById(R.id.calendarView);


        //Voor dagboek
        Boolean returnValue = sharedPref.getBoolean("returnValue", false);
        // The stored counters restart at 0 on each creation, so addGreenStatistic and
        // addRedStatistic count only the entries drawn now: two green slots that parse give
        // countGreen 2.
        sharedPref.edit().putInt("countRed", 0).apply();
        sharedPref.edit().putInt("countGreen", 0).apply();


        // Restores the date picked before leaving for AddText. month_x came from
        // CalendarDay.getMonth, which counts months from 0 like Calendar, so it goes into cal.set
        // unchanged; clearing the flag limits the restore to one creation.
        if (returnValue == true) {

            day_x = sharedPref.getInt("day_x", 0);
            month_x = sharedPref.getInt("month_x", 0);
            year_x = sharedPref.getInt("year_x", 0);

            TextView textView = findViewById(R.id.showText);

            Calendar cal = Calendar.getInstance();

            cal.set(year_x, month_x, day_x);
            materialCalendarView.setDateSelected(cal, true);

            savedText = sharedPref.getString("textBefore" + textIncrement, null);
            textView.setText(savedText);

            sharedPref.edit().putBoolean("returnValue", false).apply();
        }


        //Voor Dagboek

        Boolean dotOverwriteText = sharedPref.getBoolean("dotOverwriteText",false);
        int lastSavedDate = sharedPref.getInt("lastSavedDate",0);
        textCount = (sharedPref.getInt("textCount", 0));

        // This runs before the dot loop, so the cleared slot reads back as year, month and day 0
        // instead of its old date.
        if(dotOverwriteText == true){

            sharedPref.edit().remove("year_x" + lastSavedDate).apply();
            sharedPref.edit().remove("month_x" + lastSavedDate).apply();
            sharedPref.edit().remove("day_x" + lastSavedDate).apply();
            sharedPref.edit().putBoolean("dotOverwriteText", false).apply();

        }

        // Walks the dot slots from textCount down to 1; slot 0 is never read. Removed or missing
        // keys read as 0, and if CalendarDay.from rejects the values, the exception is printed and
        // that slot is skipped.
        while (textCount != 0) {

            int dotYear = sharedPref.getInt("year_x" + textCount, 0);
            int dotMonth = sharedPref.getInt("month_x" + textCount, 0);
            int dotDay = sharedPref.getInt("day_x" + textCount, 0);

            try {
                CalendarDay calendarDayDot = CalendarDay.from(dotYear, dotMonth, dotDay);
                dotDates.add(calendarDayDot);


            } catch (Exception e) {

                e.printStackTrace();

            }

            // Rewritten on every pass, so after the loop it holds the lowest slot visited, which
            // is 1 whenever textCount started above 0.
            sharedPref.edit().putInt("countToDelete", textCount).apply();

            final EvenDecoratorDot evenDecoratorDot = new EvenDecoratorDot(getResources().getColor(R.color.colorGreen), dotDates, this);
            materialCalendarView.addDecorator(evenDecoratorDot);

            textCount--;

        }



        if (use == false) {

            final View addTextButton = findViewById(R.id.button);
            addTextButton.setVisibility(View.VISIBLE);

            final View statisticButton = findViewById(R.id.statisticButton);
            statisticButton.setVisibility(View.VISIBLE);


            // Browse mode: a tap stores the date in several places and shows any diary text
            // already saved for it.
            materialCalendarView.setOnDateChangedListener(new OnDateSelectedListener() {
                @Override
                public void onDateSelected(@NonNull MaterialCalendarView widget, @NonNull CalendarDay date, boolean selected) {

                    CalendarDay selectedDate = widget.getSelectedDate();
                    year_x = selectedDate.getYear();
                    month_x = selectedDate.getMonth();
                    day_x = selectedDate.getDay();


                    SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);


                    TextView textView = findViewById(R.id.showText);


                    textIncrement = (sharedPref.getInt("textIncrement", 0));
                    savedText = sharedPref.getString("textBefore" + textIncrement, null);



                    // These unnumbered keys are what the returnValue branch in onCreate reads
                    // back.
                    sharedPref.edit().putInt("year_x", year_x).apply();
                    sharedPref.edit().putInt("month_x", month_x).apply();
                    sharedPref.edit().putInt("day_x", day_x).apply();

                    // The CalendarDay's string form is stored here and compared in the loop below
                    // with the same form, so both sides must keep using String.valueOf of a
                    // CalendarDay.
                    sharedPref.edit().putString("onClickDateValue", String.valueOf(selectedDate)).apply();



                    // The date goes into slot textCount + 1, one past the stored count; this
                    // listener does not store the raised count, so repeated taps here overwrite
                    // the same slot.
                    textCount = (sharedPref.getInt("textCount", 0));
                    textCount++;

                    sharedPref.edit().putInt("year_x" + textCount, year_x).apply();
                    sharedPref.edit().putInt("month_x" + textCount, month_x).apply();
                    sharedPref.edit().putInt("day_x" + textCount, day_x).apply();

                    addText = true;


                    //Voor Dagboek

                    for (int x = 0; x <= textIncrement; x++) {

                        // Searches text indexes 0 to textIncrement for the tapped date. On a match
                        // it shows that text, flags textExist and stops; if none match, every pass
                        // clears the view and flags textExist false.
                        savedTextDates = sharedPref.getString("savedTextDates" + x, null);

                        // Written before the check, so it ends as the matching index, or as
                        // textIncrement when nothing matches: with textIncrement 2 and a match at
                        // 1 it is 1, with no match it is 2.
                        sharedPref.edit().putInt("lastSavedDate", x).apply();

                        if (String.valueOf(selectedDate).equals(savedTextDates)) {

                            // DayBook Date already exists

                            sharedPref.edit().putBoolean("textExist", true).apply();
                            savedText = sharedPref.getString("textBefore" + x, null);

                            textView.setText(savedText);

                            break;

                        }

                        // This is the negation of the check above, so every pass that does not
                        // break takes this branch.
                        if (!String.valueOf(selectedDate).equals(savedTextDates)) {

                            sharedPref.edit().putBoolean("textExist", false).apply();

                            // No text saved for this date

                            textView.setText(null);

                        }
                    }



                }
            });


            dateCount = (sharedPref.getInt("dateCount", 0));
            // j holds the count fixed for the loop bound, while dateCount itself is decremented to
            // address each slot.
            int j = (sharedPref.getInt("dateCount", 0));

            // Runs j + 1 times, from slot j down to slot 0: with dateCount 3 and trueFalseCount 3
            // it reads slots 3, 2, 1, 0 paired with keys 3, 2, 1, 0.
            for (int x = 0; x <= j; x++) {


                Boolean greenOrRed = sharedPref.getBoolean("key" + trueFalseCount, false);

                String stringDateD = sharedPref.getString("day" + dateCount, null);
                String stringDateM = sharedPref.getString("month" + dateCount, null);
                String stringDateY = sharedPref.getString("year" + dateCount, null);


                // greenOrRed is boxed from getBoolean's primitive result and is never null, so
                // each pass takes exactly one of the two branches.
                if (greenOrRed == true) {

                    //Draw for Green
                    //Convert Date to Integer
                    //From Method from to Draw Dot in a right Date

                    try {

                        // Stored months are 1-based strings, so 1 is subtracted for CalendarDay's
                        // 0-based month. A missing slot returns null, parseInt then throws
                        // NumberFormatException, and the slot is skipped.
                        int month = Integer.parseInt(stringDateM) - 1;
                        int year = Integer.parseInt(stringDateY);
                        int day = Integer.parseInt(stringDateD);

                        calendarDayGreen = CalendarDay.from(year, month, day);
                        greenDates.add(calendarDayGreen);
                        // Counted only after a successful parse, so the green total matches the
                        // dates actually added.
                        addGreenStatistic();

                        System.out.println("How much colorGreen" + countGreen);
                        System.out.println("How much colorRed" + countRed);



                    } catch (Exception e) {

                        System.out.println("Caught you");

                    }
                    // Reached even when parsing failed; the decorator then covers the set
                    // unchanged.
                    final EventDecoratorGreen eventDecoratorGreen = new EventDecoratorGreen(getResources().getColor(R.color.colorGreen), greenDates, this);
                    materialCalendarView.addDecorator(eventDecoratorGreen);

                }

                if (greenOrRed == false) {

                    //Draw for Red

                    //Convert Date to Integer
                    //From Method from to Draw Dot in a right Date

                    try {

                        int month = Integer.parseInt(stringDateM) - 1;
                        int year = Integer.parseInt(stringDateY);
                        int day = Integer.parseInt(stringDateD);

                        calendarDayRed = CalendarDay.from(year, month, day);
                        redDates.add(calendarDayRed);
                        addRedStatistic();

                        System.out.println("How much colorRed" + countRed);


                    } catch (Exception e) {

                        System.out.println("Caught you");

                    }

                    final EventDecoratorRed eventDecoratorRed = new EventDecoratorRed(getResources().getColor(R.color.colorRed), redDates, this);
                    materialCalendarView.addDecorator(eventDecoratorRed);

                }

                dateCount--;
                trueFalseCount--;

            }

        }

        if (use == true) {

            // Today's result gets a new slot: a stored dateCount of 4 becomes 5, and today's
            // strings go to year5, month5 and day5.
            dateCount = (sharedPref.getInt("dateCount", 0));
            dateCount = dateCount + 1;
            sharedPref.edit().putInt("dateCount", dateCount).apply();
            afterAddDate = sharedPref.getBoolean("afterAddDate", false);

            // This local shadows the field and is written back unchanged; the loop below
            // decrements only this copy.
            int trueFalseCount = (sharedPref.getInt("trueFalseCount", 0));
            sharedPref.edit().putInt("trueFalseCount", trueFalseCount).apply();

            value = sharedPref.getBoolean("key" + trueFalseCount, false);


            //Date String SAVE

            DateFormat df = new SimpleDateFormat("yyyy");
            Date today = Calendar.getInstance().getTime();
            String reportDateYear = df.format(today);
            sharedPref.edit().putString("year" + dateCount, reportDateYear).apply();


            DateFormat dfm = new SimpleDateFormat("MM");
            Date todayM = Calendar.getInstance().getTime();
            String reportDateMonth = dfm.format(todayM);
            sharedPref.edit().putString("month" + dateCount, reportDateMonth).apply();


            // "d" has no leading zero, while "MM" does, and AddDate stores the month unpadded, so
            // stored months are compared as numbers.
            DateFormat dfd = new SimpleDateFormat("d");
            Date todayD = Calendar.getInstance().getTime();
            String reportDateDay = dfd.format(todayD);
            sharedPref.edit().putString("day" + dateCount, reportDateDay).apply();


            // The new slot's strings are read back and copied to fixed keys that always hold the
            // latest recorded date.
            String stringDateY = sharedPref.getString("year" + dateCount, null);
            sharedPref.edit().putString("yearDateAgain", stringDateY).apply();

            String stringDateM = sharedPref.getString("month" + dateCount, null);
            sharedPref.edit().putString("monthDateAgain", stringDateM).apply();

            String stringDateD = sharedPref.getString("day" + dateCount, null);
            sharedPref.edit().putString("dateAgain", stringDateD).apply();


            // The flag at the current trueFalseCount picks the message: congratulation when true,
            // dontGiveUp when false.
            Boolean greenOrRed = sharedPref.getBoolean("key" + trueFalseCount, false);

            //Delayed PopUp
            if (greenOrRed == true) {

                // The dialog is posted 2000 ms later, so the calendar and its decorators are
                // already drawn when it appears, unless the screen has been left by then. It cannot
                // be cancelled; OK goes to MainActivity with use = true.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {


                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ResultCalendar.this);
                        builder.setMessage(getString(R.string.congratulation)).setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent j = new Intent(ResultCalendar.this, MainActivity.class);
                                        j.putExtra("use", true);
                                        ResultCalendar.this.startActivity(j);
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }, 2000);


            }

            if (greenOrRed == false) {

                Handler handler = new Handler();
                // Same delayed, non-cancelable dialog as the branch above, with the dontGiveUp
                // message.
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isFinishing() || isDestroyed()) return;
                        AlertDialog.Builder builder = new AlertDialog.Builder(ResultCalendar.this);
                        builder.setMessage(getString(R.string.dontGiveUp)).setCancelable(false)
                                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int id) {
                                        Intent j = new Intent(ResultCalendar.this, MainActivity.class);
                                        j.putExtra("use", true);
                                        ResultCalendar.this.startActivity(j);
                                    }
                                });
                        AlertDialog alert = builder.create();
                        alert.show();
                    }
                }, 2000);

            }

            // Read after the increment above, so the loop includes today's new slot: with j = 5 it
            // draws slots 5 down to 0.
            int j = (sharedPref.getInt("dateCount", 0));
            for (int x = 0; x <= j; x++) {

                greenOrRed = sharedPref.getBoolean("key" + trueFalseCount, false);


                stringDateD = sharedPref.getString("day" + dateCount, null);
                stringDateY = sharedPref.getString("year" + dateCount, null);
                stringDateM = sharedPref.getString("month" + dateCount, null);


                if (greenOrRed == true) {

                    //Draw for Green

                    //Convert Date to Integer
                    //From Method from to Draw Dot in a right Date


                    try {


                        int day = Integer.parseInt(stringDateD);
                        int year = Integer.parseInt(stringDateY);
                        int month = Integer.parseInt(stringDateM) - 1;

                        calendarDayGreen = CalendarDay.from(year, month, day);
                        // Unlike browse mode, this path does not count statistics, so countGreen
                        // and countRed stay 0 and 0 is what gets published at the end.
                        greenDates.add(calendarDayGreen);

                    } catch (Exception e) {

                        System.out.println("Caught you");

                    }

                    final EventDecoratorGreen eventDecorator = new EventDecoratorGreen(getResources().getColor(R.color.colorGreen), greenDates, this);
                    materialCalendarView.addDecorator(eventDecorator);


                } else {

                    //Draw for Red

                    //Convert Date to Integer
                    //From Method from to Draw Dot in a right Date


                    try {

                        int day = Integer.parseInt(stringDateD);
                        int year = Integer.parseInt(stringDateY);
                        int month = Integer.parseInt(stringDateM) - 1;

                        calendarDayRed = CalendarDay.from(year, month, day);
                        redDates.add(calendarDayRed);

                    } catch (Exception e) {

                        System.out.println("Caught you");

                    }


                    final EventDecoratorRed eventDecoratorRed = new EventDecoratorRed(getResources().getColor(R.color.colorRed), redDates, this);
                    materialCalendarView.addDecorator(eventDecoratorRed);

                }

                dateCount--;
                trueFalseCount--;

            }
        }

        // Both counts are set on every creation, so the static values always reflect the last
        // ResultCalendar that was created.
        countGreen2 = countGreen;
        countRed2 = countRed;

    }

    @Override
    public void onBackPressed() {
        // The default back action finishes this activity, and MainActivity is then started in its
        // place.
        super.onBackPressed();

        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }




    //store the selected date for a new text and open AddText

    public void addTextClick(View view) {

        if (addText == false) {

            Toast.makeText(this, getString(R.string.select_date), Toast.LENGTH_LONG).show();

        }

        if(addText == true){

            SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);
            Boolean textExist = (sharedPref.getBoolean("textExist", false));
            int lastSavedDate = (sharedPref.getInt("lastSavedDate", 0));


            // textExist and lastSavedDate come from the last date tap; when the date already had
            // text, its old index entry is removed so the date is listed only under the new index.
            if(textExist == true){

                sharedPref.edit().remove("savedTextDates" + lastSavedDate).apply();

            }

            // The raised index is saved and read back, so the date and the upcoming text share
            // index textIncrement.
            textIncrement++;
            sharedPref.edit().putInt("textIncrement", textIncrement).apply();

            textIncrement = (sharedPref.getInt("textIncrement", 0));
            String onClickDateValue = (sharedPref.getString("onClickDateValue", null));
            sharedPref.edit().putString("savedTextDates" + textIncrement, onClickDateValue).apply();

            // Cleared so that a second tap on the button shows the select-date toast until another
            // date is picked.
            addText = false;

            Intent intent = new Intent(this, AddText.class);
            startActivity(intent);

        }

    }

    /**
     * Read, add one, write back: the stored counter starts from the 0 set in onCreate, and the
     * field mirrors the stored value.
     */
    public void addGreenStatistic() {


        SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);

        countGreen = (sharedPref.getInt("countGreen", 0));
        countGreen = countGreen +1;
        sharedPref.edit().putInt("countGreen", countGreen).apply();
        System.out.println("yeah  GREEN    " + countGreen);

    }

    public void addRedStatistic() {

        SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);

        // Same read-increment-write pattern as addGreenStatistic, on the "countRed" key.
        countRed = (sharedPref.getInt("countRed", 0));
        countRed = countRed +1;
        sharedPref.edit().putInt("countRed", countRed).apply();
        System.out.println("yeah  RED    " + countRed);

    }





    public void statisticButtonClick(View view) {


        // The ad is shown only if it has already loaded. The listener below replaces the reload
        // listener set in onCreate, so Statistic opens only when the ad is closed, and the next ad
        // is loaded then; nothing happens on a tap when no ad is loaded.
        if (mInterstitialAd.isLoaded()) {

            mInterstitialAd.show();

        }


        // show() returns before the user closes the ad, so this listener, set right after it, is
        // the one that receives onAdClosed.
        mInterstitialAd.setAdListener( new AdListener()  {

            public void onAdClosed() {
                mInterstitialAd.loadAd(new AdRequest.Builder().build());

                Intent intent = new Intent(ResultCalendar.this, Statistic.class);
                ResultCalendar.this.startActivity(intent);

            }

            @Override
            public void onAdLoaded() {
            }

            // A failed load is not retried here; a new load is requested only when an ad is
            // closed.
            public void onAdFailedToLoad(int errorCode) {
            }

            public void onAdOpened() {
            }

            public void onAdLeftApplication() {
            }

        });



    }



}
