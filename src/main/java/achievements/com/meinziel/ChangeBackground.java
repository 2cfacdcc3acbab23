package achievements.com.meinziel;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

/**
 * Screen for changing MainActivity's background; the gallery of backgrounds is Pictures.
 */
public class ChangeBackground extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_background);
    }

    //opens the gallery of backgrounds
    public void picturesClick(View view) {
        // Pictures stores the chosen background, and MainActivity reads it only in onCreate.
        Intent intent = new Intent(this, Pictures.class);
        startActivity(intent);
    }
}
