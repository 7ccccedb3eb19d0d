// Stand-in for the old support library's android.support.v7.app.AppCompatActivity (com.android.support:appcompat-v7,
// not served by the registry), which uCrop 2.2.0's UCropActivity extends: an Activity whose support toolbar becomes
// its action bar, with the calls uCrop makes.
package android.support.v7.app;

import android.app.Activity;

public class AppCompatActivity extends Activity {
    private ActionBar supportActionBar;

    public void setSupportActionBar(android.support.v7.widget.Toolbar toolbar) {
        setActionBar(toolbar);
        supportActionBar = getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public ActionBar getSupportActionBar() {
        return supportActionBar;
    }
}
