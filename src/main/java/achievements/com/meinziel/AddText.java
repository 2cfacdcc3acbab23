package achievements.com.meinziel;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.EditText;

/**
 * Editor for the note on the date at index "lastSavedDate". Notes are stored as "textBefore" plus
 * an ever-increasing textCount.
 */
public class AddText extends AppCompatActivity {
    int textCount, lastSavedDate;
    Boolean textExist = false, DeleteJustOneClick, ConfirmJustOneClick;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_text);


        SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);
        lastSavedDate = sharedPref.getInt("lastSavedDate", 0);

        // "textExist" is set elsewhere. When true, the earlier note is shown and a Back press
        // re-saves it.
        textExist = sharedPref.getBoolean("textExist",false);

        //shows the text in the EditText that has been saved before

        //if-case: is true when the date already has a text. if it does not, it will skip to the next if-case
        if(textExist){
            //this shows the delete button of my GUI
            View deleteButton = findViewById(R.id.deleteText);
            deleteButton.setVisibility(View.VISIBLE);
            // Tells onBackPressed to copy the existing note forward, so leaving with Back keeps
            // it.
            sharedPref.edit().putBoolean("dotOverwriteText",true).apply();
            //getting last text out of my shared

            String text = sharedPref.getString("textBefore"+lastSavedDate,null);

            EditText editText = findViewById(R.id.introText);
            editText.setText(text);
            editText.setSelection(editText.getText().length());
        }

        EditText editText = findViewById(R.id.introText);

        //form has not been filled, delete cross shall not be shown. This if-case is independent from the if-case at the beginning of my onCreate:
        //if true: no text has been saved is existent for the day and presumably none shall be written or proceed
        if(editText.getText().toString().matches("")){
            View deleteButton = findViewById(R.id.deleteText);
            deleteButton.setVisibility(View.INVISIBLE);

        }

        //Setting up the one click for my two buttons that could have dangerous outcome
        ConfirmJustOneClick = true;
        DeleteJustOneClick = true;
    }

    //A proper return to the calendar will show up when back is pressed
    @Override
    public void onBackPressed() {
        super.onBackPressed();

        SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);
        Boolean dotOverwriteText = sharedPref.getBoolean("dotOverwriteText",false);

        EditText editText = findViewById(R.id.introText);
        String textValue = editText.getText().toString();


        //if text exists a new string with the same key of the date will be created on the shared preference
        //case entered only if text already exists for the date
        if(dotOverwriteText){
            int textCount = sharedPref.getInt("textCount", 0);
            //take the text saved before
            String text = sharedPref.getString("textBefore"+lastSavedDate,null);
            // A new index is used instead of overwriting, so the latest textCount is always the
            // current note.
            textCount++;
            sharedPref.edit().putInt("textCount", textCount).apply();
            //adding the same sharedPref again
            sharedPref.edit().putString("textBefore" + textCount, text).apply();
            sharedPref.edit().putBoolean("returnValue",true).apply();

        }else if (textValue.matches("")){
            int textCount = sharedPref.getInt("textCount", 0);
            textCount++;
            sharedPref.edit().putInt("textCount", textCount).apply();
            sharedPref.edit().remove("year_x" + textCount).apply();
            sharedPref.edit().remove("month_x" + textCount).apply();
            sharedPref.edit().remove("day_x" + textCount).apply();
        }



        //getting back to ResultCalendar
        Intent intent = new Intent(this, ResultCalendar.class);
        startActivity (intent);

    }

    //safes text and goes back to the calendar
    public void confirmText(View view) {

        if (ConfirmJustOneClick) {
                ConfirmJustOneClick = false;
                SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);

                EditText editText = findViewById(R.id.introText);
                String textValue = editText.getText().toString();

                //Deleting a text

                //when the text-field is empty, meaning the text should be deleted
                if (editText.length() == 0) {
                    int lastSavedDate = sharedPref.getInt("lastSavedDate", 0);
                    sharedPref.edit().remove("year_x" + lastSavedDate).apply();
                    sharedPref.edit().remove("month_x" + lastSavedDate).apply();
                    sharedPref.edit().remove("day_x" + lastSavedDate).apply();

                    //adding new empty value for the textCount
                    textCount = sharedPref.getInt("textCount", 0);
                    textCount++;
                    sharedPref.edit().putInt("textCount", textCount).apply();
                    sharedPref.edit().remove("year_x" + textCount).apply();
                    sharedPref.edit().remove("month_x" + textCount).apply();
                    sharedPref.edit().remove("day_x" + textCount).apply();


                }

                //if text has been entered, it is stored under the next textCount
                if (editText.length() != 0) {
                    textCount = sharedPref.getInt("textCount", 0);
                    textCount++;
                    sharedPref.edit().putInt("textCount", textCount).apply();
                    // "returnValue" is set true here and on the Back copy. Its reader is
                    // elsewhere.
                    sharedPref.edit().putString("textBefore" + textCount, textValue).apply();
                    sharedPref.edit().putBoolean("returnValue", true).apply();


                }

                //getting back to ResultCalendar to watch the new possible revised calendar
                //making a 1.5 sec delay before it changed to the next activity
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Intent intent = new Intent(AddText.this, ResultCalendar.class);
                        startActivity(intent);
                    }
                }, 1500);
            }

    }

    //user has the ability to delete the text that has been saved before
    public void deleteText(View view) {
        // After the first tap, even answering No leaves the delete button dead until the screen is
        // reopened.
        if (DeleteJustOneClick) {
            DeleteJustOneClick = false;
            DialogInterface.OnClickListener dialogClickListener = new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    switch (which) {
                        case DialogInterface.BUTTON_POSITIVE:
                            //Yes button clicked
                            //deleting the text: means returning to the calendar with an empty text line
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    SharedPreferences sharedPref = getSharedPreferences("sharePref", Context.MODE_PRIVATE);

                                    //adding new empty value for the textCount
                                    textCount = sharedPref.getInt("textCount", 0);
                                    textCount++;
                                    sharedPref.edit().putInt("textCount", textCount).apply();

                                    //if a text existed before, the old text will be deleted by looking up the last date saved
                                    int lastSavedDate = sharedPref.getInt("lastSavedDate", 0);
                                    sharedPref.edit().remove("year_x" + lastSavedDate).apply();
                                    sharedPref.edit().remove("month_x" + lastSavedDate).apply();
                                    sharedPref.edit().remove("day_x" + lastSavedDate).apply();

                                    sharedPref.edit().remove("year_x" + textCount).apply();
                                    sharedPref.edit().remove("month_x" + textCount).apply();
                                    sharedPref.edit().remove("day_x" + textCount).apply();

                                    //going back to ResultCalendar
                                    Intent intent = new Intent(AddText.this, ResultCalendar.class);
                                    startActivity(intent);
                                }
                            }, 1500);

                            break;

                        case DialogInterface.BUTTON_NEGATIVE:
                            //No button clicked

                            break;
                    }
                }
            };
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setMessage(getString(R.string.delete_note_confirm)).setPositiveButton(android.R.string.yes, dialogClickListener)
                    .setNegativeButton(android.R.string.no, dialogClickListener).show();
        }
    }
}
