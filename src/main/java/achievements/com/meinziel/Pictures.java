/*
 * Shows fifteen built-in background pictures in three rows of five and saves the one the user taps
 * as the app's background. onCreate loads a drawable into each ImageView, and each backgroundPic
 * handler writes that same drawable's resource id, plus two flags, into the private preferences
 * file "sharePref2" before opening MainActivity. The handlers take a View and return void, the
 * shape Android's android:onClick layout attribute needs, and nothing in this class calls them.
 * Pressing back closes this screen and opens ChangeBackground.
 */
package achievements.com.meinziel;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

public class Pictures extends Activity {

    /**
     * References are assigned once in onCreate and not read anywhere else in this class.
     */
    ImageView pic, pic2, pic3, pic4, pic5, pic6, pic7, pic8, pic9, pic10, pic11, pic12, pic13, pic14, pic15;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before the findViewById calls below, or they return null and
        // the first setImageResource throws a NullPointerException.
        setContentView(R.layout.activity_pictures);

//        for erste Reihe
        pic = findViewById(R.id.pic);
        // First row: pic to pic5 show background1 to background5, the same ids the first five
        // handlers save.
        pic.setImageResource(R.drawable.background1);

        pic2 = findViewById(R.id.pic2);
        pic2.setImageResource(R.drawable.background2);

        pic3 = findViewById(R.id.pic3);
        pic3.setImageResource(R.drawable.background3);

        pic4 = findViewById(R.id.pic4);
        pic4.setImageResource(R.drawable.background4);

        pic5 = findViewById(R.id.pic5);
        pic5.setImageResource(R.drawable.background5);
//for zweite Reihe
        pic6 = findViewById(R.id.pic6);
        // Second row: pic6 to pic10 map to background6 to background10.
        pic6.setImageResource(R.drawable.background6);

        pic7 = findViewById(R.id.pic7);
        pic7.setImageResource(R.drawable.background7);

        pic8 = findViewById(R.id.pic8);
        pic8.setImageResource(R.drawable.background8);

        pic9 = findViewById(R.id.pic9);
        pic9.setImageResource(R.drawable.background9);

        pic10 = findViewById(R.id.pic10);
        pic10.setImageResource(R.drawable.background10);
//for dritte Reihe
        pic11 = findViewById(R.id.pic11);
        // Third row: pic11 to pic14 map to background11 to background14.
        pic11.setImageResource(R.drawable.background11);

        pic12 = findViewById(R.id.pic12);
        pic12.setImageResource(R.drawable.background12);

        pic13 = findViewById(R.id.pic13);
        pic13.setImageResource(R.drawable.background13);

        pic14 = findViewById(R.id.pic14);
        pic14.setImageResource(R.drawable.background14);

        pic15 = findViewById(R.id.pic15);
        // The last tile shows backgroundstart instead of a numbered picture, and backgroundPic15
        // saves backgroundstart too, so the tile the user sees and the stored choice stay the
        // same.
        pic15.setImageResource(R.drawable.backgroundstart);

    }

//    for before picture1
    public void background1Pic(View view){
        // Every handler opens the same file by name, so whatever reads the choice must use
        // "sharePref2" and these key strings exactly as written here, spelling included.
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // The saved value is the int resource id itself, so the reader can pass it straight to a
        // setter that takes a drawable resource.
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background1).apply();
        // Both flags are written on every tap: true here and false for onPrivatePictures, so an
        // earlier private-picture choice no longer counts as the active source.
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        // apply updates the in-memory preferences before it returns and writes to disk later, so
        // MainActivity started here already sees the three new values.
        Intent intent = new Intent(this, MainActivity.class);
        // finish is not called, so this screen stays on the back stack under the new MainActivity.
        startActivity(intent);
    }
    //    for before picture2
    public void backgroundPic2(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // Same steps as background1Pic; only the stored id differs, here background2, which
        // matches the image loaded into pic2.
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background2).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture3
    public void backgroundPic3(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background3).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture4
    public void backgroundPic4(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // Stores background4, the image shown in pic4, and then opens MainActivity the same way.
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background4).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture5
    public void backgroundPic5(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background5).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture6
    public void backgroundPic6(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // Stores background6, the first picture in the second row, shown in pic6.
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background6).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture7
    public void backgroundPic7(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background7).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture8
    public void backgroundPic8(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // Stores background8, shown in pic8; each handler holds one hard-coded id, so a new tile
        // needs both a new ImageView line in onCreate and a new handler.
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background8).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture9
    public void backgroundPic9(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background9).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture10
    public void backgroundPic10(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // Stores background10, the last picture in the second row.
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background10).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture11
    public void backgroundPic11(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background11).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture12
    public void backgroundPic12(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // Stores background12, shown in pic12 in the third row.
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background12).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture13
    public void backgroundPic13(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background13).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture14
    public void backgroundPic14(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // Stores background14, shown in pic14, the last numbered drawable in this screen.
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.background14).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
    //    for before picture15
    public void backgroundPic15(View view){
        SharedPreferences sharedPref = getSharedPreferences("sharePref2", MODE_PRIVATE);
        // Saves backgroundstart, the same drawable shown in pic15, so choosing this tile works
        // like any other picture choice.
        sharedPref.edit().putInt("backgroundDrawable", R.drawable.backgroundstart).apply();
        sharedPref.edit().putBoolean("onBackgroungPictures", true).apply();
        sharedPref.edit().putBoolean("onPrivatePictures", false).apply();
        Intent intent = new Intent(this, MainActivity.class);
        startActivity(intent);

    }
//    for back-button
    @Override
    public void onBackPressed() {
        // The superclass call finishes this activity first; starting ChangeBackground afterwards
        // still works because the activity's context stays valid while it is closing.
        super.onBackPressed();
        // Opens ChangeBackground as a new activity instead of going back to whatever screen is
        // under this one on the stack.
        Intent intent = new Intent(this, ChangeBackground.class);
        startActivity(intent);
    }
}
