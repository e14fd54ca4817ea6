package android.support.v7.app;

/**
 * The support ActionBar over the framework's action bar.
 */
public class ActionBar {

    /**
     * Calls go to the framework bar, whereas the real support ActionBar is abstract.
     */
    private final android.app.ActionBar bar;

    ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void show() {
        bar.show();
    }

    public void hide() {
        bar.hide();
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
    }
}
