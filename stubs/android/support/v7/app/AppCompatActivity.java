package android.support.v7.app;

import android.app.Activity;

/**
 * AppCompatActivity over the framework: an Activity whose support action bar wraps the
 * framework's.
 */
public class AppCompatActivity extends Activity {

    /** @return the action bar, or null when the theme has none */
    public ActionBar getSupportActionBar() {
        android.app.ActionBar bar = getActionBar();
        // Builds a new wrapper on every call, whereas AppCompatActivity returns its delegate's
        // bar.
        return bar == null ? null : new ActionBar(bar);
    }
}
