/*
 * A RelativeLayout that stores the insets passed to fitSystemWindows and, after its children draw,
 * covers the four inset bands with a scrim drawable. The drawable is index 0 of the
 * ScrimInsetsFrameLayout styleable. The drawable's callback is set on attach and cleared on
 * detach, so it never refers to the view while the view is detached.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class ScrimInsetsRelativeLayout extends RelativeLayout {
    /**
     * Null until fitSystemWindows first runs; draw checks it together with the drawable and skips
     * the scrim until both exist.
     */
    private Rect lastInsets;
    private Drawable statusBarScrim;
    private InsetsCallback insetsCallback;
    private Rect scrimBounds = new Rect();

    public interface InsetsCallback {
    }

    public ScrimInsetsRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public ScrimInsetsRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.ScrimInsetsFrameLayout, defStyleAttr, 0);
        if (ta != null) {
            statusBarScrim = ta.getDrawable(0);
            ta.recycle();
            // Keeps drawing disabled here; fitSystemWindows enables it later, once insets are
            // known and only if a scrim exists.
            setWillNotDraw(true);
        }
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        final int width = getWidth();
        final int height = getHeight();
        // For example, with width 720, height 1280 and insets left 0, top 48, right 0, bottom 96,
        // the top band is 0 to 48 and the bottom band is 1184 to 1280. The left and right bands
        // are zero-width and span 48 to 1184.
        if (lastInsets != null && statusBarScrim != null) {
            final int cnt = canvas.save();
            // The scroll translation keeps the bands fixed to the view's edges instead of moving
            // with scrolled content.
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

            canvas.restoreToCount(cnt);
        }
    }

    @Override
    protected boolean fitSystemWindows(Rect insets) {
        lastInsets = new Rect(insets);
        setWillNotDraw(statusBarScrim == null);
        ViewCompat.postInvalidateOnAnimation(this);
        // Claims the insets by returning true, without the default handling in super that would
        // turn them into padding.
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

    public void setOnInsetsCallback(InsetsCallback mOnInsetsCallback) {
        this.insetsCallback = mOnInsetsCallback;
    }
}
