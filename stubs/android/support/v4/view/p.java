package android.support.v4.view;

import android.view.View;

/**
 * NestedScrollingChildHelper under the name the app calls: hands on to the support library's
 * helper. The public field a mirrors the helper's enabled flag.
 */
public final class p {

    private final NestedScrollingChildHelper helper;

    /** Whether nested scrolling is enabled, kept in step with the helper. */
    public boolean a;

    public p(View view) {
        helper = new NestedScrollingChildHelper(view);
        a = helper.isNestedScrollingEnabled();
    }

    public void a(boolean enabled) {
        helper.setNestedScrollingEnabled(enabled);
        a = helper.isNestedScrollingEnabled();
    }

    public boolean a() {
        return helper.hasNestedScrollingParent();
    }

    public boolean a(int axes) {
        return helper.startNestedScroll(axes);
    }

    public void b() {
        helper.stopNestedScroll();
    }

    public boolean a(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return helper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    public boolean a(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return helper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    public boolean a(float velocityX, float velocityY, boolean consumed) {
        return helper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    public boolean a(float velocityX, float velocityY) {
        return helper.dispatchNestedPreFling(velocityX, velocityY);
    }
}
