package android.support.v7.app;

import android.app.Activity;

/**
 * Stand-in for the Android support library's AppCompatActivity (not served by any registry here):
 * the platform's Activity, which is all that AddDate and AddText use.
 */
public class AppCompatActivity extends Activity {
}
