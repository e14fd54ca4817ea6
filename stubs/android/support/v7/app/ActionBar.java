package android.support.v7.app;

/**
 * The support ActionBar over the framework's action bar.
 */
public class ActionBar {

    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    /** @return whether the bar shows */
    public boolean a() {
        return bar.isShowing();
    }

    /** Shows or hides the bar. */
    public void b(boolean show) {
        if (show) {
            bar.show();
        } else {
            bar.hide();
        }
    }

    /** Shows the bar. */
    public void c() {
        bar.show();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
