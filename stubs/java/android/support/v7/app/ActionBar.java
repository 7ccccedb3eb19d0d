// Stand-in for the old support library's android.support.v7.app.ActionBar (com.android.support:appcompat-v7, not
// served by the registry), as uCrop 2.2.0 calls it: the platform action bar of the activity.
package android.support.v7.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        bar.setDisplayShowTitleEnabled(showTitle);
    }
}
