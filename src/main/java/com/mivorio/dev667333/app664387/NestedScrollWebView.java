package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v4.view.NestedScrollingChild;
import android.support.v4.view.NestedScrollingChildHelper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

/**
 * {@link android.webkit.WebView} with customized scrolling behaviours.
 * <p/>
 */
public class NestedScrollWebView extends WebView implements NestedScrollingChild {

    public static final String TAG = NestedScrollWebView.class.getSimpleName();

    // Child Helper is a helper class for implementing nested scrolling in custom views.
    // It forwards the nested scrolling calls of this view to its nested scrolling parent.
    private NestedScrollingChildHelper childHelper;

    public NestedScrollWebView(Context context) {
        super(context);
        initHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHelper();
    }

    public NestedScrollWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initHelper();
    }

    private void initHelper() {
        // The helper must exist before setNestedScrollingEnabled, which forwards to it.
        this.childHelper = new NestedScrollingChildHelper(this);

        /* When false, this view will not participate in nested scrolling operations with the enclosing scrolling container. */
        setNestedScrollingEnabled(true);

    }

    @Override
    public boolean dispatchNestedPreScroll(int dx, int dy, int[] consumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedPreScroll(dx, dy, consumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedScroll(int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int[] offsetInWindow) {
        return childHelper.dispatchNestedScroll(dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, offsetInWindow);
    }

    @Override
    public boolean dispatchNestedPreFling(float velocityX, float velocityY) {
        return this.childHelper.dispatchNestedPreFling(velocityX, velocityY);
    }

    @Override
    public boolean dispatchNestedFling(float velocityX, float velocityY, boolean consumed) {
        return this.childHelper.dispatchNestedFling(velocityX, velocityY, consumed);
    }

    @Override
    public boolean hasNestedScrollingParent() {
        return this.childHelper.hasNestedScrollingParent();
    }

    @Override
    public boolean isNestedScrollingEnabled() {
        return childHelper.isNestedScrollingEnabled();
    }

    /**
     * Y position of the previous touch event.
     */
    private int lastY;

    /**
     * Holds the updated y offset that tracks all nested scrolling events for the child view.
     */
    private int nestedOffsetY;
    private final int[] scrollConsumed = new int[2];
    private final int[] scrollOffset = new int[2];

    /**
     * Tracks the incoming motion event and passes the scroll deltas to the nested scrolling parent
     * before and after this view scrolls.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {

        boolean result = false;
        // This copy is what the WebView receives on ACTION_MOVE and when the gesture ends. It is
        // shifted by whatever the parent consumed, and the caller's event stays as it was.
        final MotionEvent trackedEvent = MotionEvent.obtain(event);
        final int action = MotionEventCompat.getActionMasked(event);

        if (action == MotionEvent.ACTION_DOWN) {
            // Each gesture starts with no accumulated offset.
            nestedOffsetY = 0;
        }

        final int y = (int) event.getY();
        // Shifts the copy by the total the parent has consumed so far. This keeps coordinates
        // steady while the view itself moves on screen.
        trackedEvent.offsetLocation(0, nestedOffsetY);

        switch (action) {

            case MotionEvent.ACTION_DOWN:
                /* Remember where the motion event started */
                lastY = y;

                /* Start scrolling on y direction. */
                startNestedScroll(View.SCROLL_AXIS_VERTICAL);

                result = super.onTouchEvent(event);
                break;
            // deltaY is positive when the finger moves up. For example, lastY 300 and y 280 give
            // 20 px of scroll.
            case MotionEvent.ACTION_MOVE:

                /* Calculate the distance moved */

                int deltaY = lastY - y;

                /* Let the nested scrolling parent consume part of the scroll first. */

                if (dispatchNestedPreScroll(0, deltaY, scrollOffset, scrollConsumed)) {
                    deltaY -= scrollOffset[1];
                    trackedEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }

                final int oldY = getScrollY();
                // lastY is reduced by what the parent consumed, so the next move does not count
                // that distance twice.
                lastY = y - scrollConsumed[1];
                // Scroll cannot go above the top. For example, oldY 10 and deltaY -25 give
                // newScrollY 0, dyConsumed -10 and dyUnconsumed -15 for the parent.
                final int newScrollY = Math.max(0, oldY + deltaY);
                final int dyConsumed = newScrollY - oldY;
                final int dyUnconsumed = deltaY - dyConsumed;

                /* Report the scroll that this view does not consume to the nested scrolling parent. */

                if (dispatchNestedScroll(0, dyConsumed, 0, dyUnconsumed, scrollConsumed)) {
                    lastY -= scrollConsumed[1];
                    trackedEvent.offsetLocation(0, scrollConsumed[1]);
                    nestedOffsetY += scrollConsumed[1];
                }

                result = super.onTouchEvent(trackedEvent);
                trackedEvent.recycle();
                break;

            // Pointer changes end the nested scroll, just like up and cancel. The next down starts
            // a new one.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_POINTER_DOWN:
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
                stopNestedScroll();
                result = super.onTouchEvent(trackedEvent);
                break;
            // Other actions are not passed to the WebView and return false.
            default:
                break;

        }
        return result;
    }


    /**
     * Enable or disable nested scrolling for this view.
     */
    @Override
    public void setNestedScrollingEnabled(boolean enabled) {
        childHelper.setNestedScrollingEnabled(enabled);
    }

    /**
     * Begin a standard nested scroll sequence along the given axes.
     */
    @Override
    public boolean startNestedScroll(int axes) {
        return childHelper.startNestedScroll(axes);
    }

    @Override
    public void stopNestedScroll() {
        childHelper.stopNestedScroll();
    }
}
