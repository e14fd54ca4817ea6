/*
 * A LinearLayout that keeps the window insets passed to fitSystemWindows and paints a scrim
 * drawable over those inset bands after drawing its children. The drawable is the first attribute
 * of the ScrimInsetsFrameLayout styleable. Once insets have arrived, draw paints it as four bands:
 * top, bottom, left and right. The drawable's callback is bound only while the view is attached.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ScrimInsetsLinearLayout extends LinearLayout {
    /**
     * Copy of the latest insets; it stays null until fitSystemWindows runs, and while it is null
     * draw paints no scrim.
     */
    private Rect lastInsets;
    private Drawable statusBarScrim;
    private InsetsCallback insetsCallback;
    private Rect scrimBounds = new Rect();


    public interface InsetsCallback {
    }

    public ScrimInsetsLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public ScrimInsetsLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ScrimInsetsFrameLayout,
                defStyleAttr, 0);
        if (ta != null) {
            statusBarScrim = ta.getDrawable(0);
            ta.recycle();
            // Drawing stays off until fitSystemWindows turns it on, which it does only when a
            // scrim drawable exists.
            setWillNotDraw(true);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        // For example, a 1080x1920 view with top inset 63 and bottom inset 126 gets a top band
        // from 0 to 63 and a bottom band from 1794 to 1920. The side bands span only between
        // these, so the corners are painted once.
        if (lastInsets != null && statusBarScrim != null) {
            final int sc = canvas.save();
            // Translates by the scroll offset so the bands stay pinned to the view's visible edges
            // while its content scrolls.
            canvas.translate(getScrollX(), getScrollY());

            // Top
            scrimBounds.set(0, 0, width, lastInsets.top);
            statusBarScrim.setBounds(scrimBounds);
            statusBarScrim.draw(canvas);

            // Bottom
            scrimBounds.set(0, height - lastInsets.bottom, width, height);
            statusBarScrim.setBounds(scrimBounds);
            statusBarScrim.draw(canvas);

            // Left
            scrimBounds.set(0, lastInsets.top, lastInsets.left, height - lastInsets.bottom);
            statusBarScrim.setBounds(scrimBounds);
            statusBarScrim.draw(canvas);

            // Right
            scrimBounds.set(width - lastInsets.right, lastInsets.top,
                    width, height - lastInsets.bottom);
            statusBarScrim.setBounds(scrimBounds);
            statusBarScrim.draw(canvas);

            canvas.restoreToCount(sc);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        lastInsets = new Rect(insets);
        setWillNotDraw(statusBarScrim == null);
        ViewCompat.postInvalidateOnAnimation(this);
        // Returns true without calling super, so the insets are consumed here rather than applied
        // as padding.
        return true;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (statusBarScrim != null) {
            statusBarScrim.setCallback(this);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (statusBarScrim != null) {
            statusBarScrim.setCallback(null);
        }
    }

    public void setOnInsetsCallback(InsetsCallback callback) {
        this.insetsCallback = callback;
    }
}
