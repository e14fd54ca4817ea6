/*
 * Frame layout that paints a drawable over the system window insets it receives, covering the top,
 * bottom, left and right strips around its content. The drawable comes from the first attribute of
 * the ScrimInsetsFrameLayout styleable. fitSystemWindows stores a copy of the insets and turns
 * drawing on, and draw then paints the four strips after the children. The drawable's callback
 * points at this view only while the view is attached to a window.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ScrimInsetsFrameLayout extends FrameLayout {

	private Drawable insetForeground;
	private Rect insets;
	private Rect tempRect = new Rect();
	private OnInsetsCallback insetsCallback;

	public ScrimInsetsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		init(context, attrs, 0);
	}

	public ScrimInsetsFrameLayout(@NonNull Context context, @Nullable AttributeSet attrs,
								  int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		init(context, attrs, defStyleAttr);
	}

	private void init(Context context, AttributeSet attrs, int defStyle) {
		final TypedArray array = context.obtainStyledAttributes(
				attrs, R.styleable.ScrimInsetsFrameLayout, defStyle, 0);

		// With a null array the drawable stays null, and draw never paints a scrim.
		if (array == null) {
			return;
		}
		insetForeground = array.getDrawable(0);
		array.recycle();

		// Drawing stays off until fitSystemWindows supplies insets.
		setWillNotDraw(true);
	}

	@Override
	public void draw(Canvas canvas) {
		super.draw(canvas);
		int width = getWidth();
		int height = getHeight();
		if (insets != null && insetForeground != null) {
			int sc = canvas.save();
			// Offsets by the scroll position so the strips stay fixed to the visible edges instead
			// of moving with scrolled content.
			canvas.translate(getScrollX(), getScrollY());
			// Top
			tempRect.set(0, 0, width, insets.top);
			insetForeground.setBounds(tempRect);
			insetForeground.draw(canvas);
			// Bottom
			tempRect.set(0, height - insets.bottom, width, height);
			insetForeground.setBounds(tempRect);
			insetForeground.draw(canvas);
			// Left
			tempRect.set(0, insets.top, insets.left, height - insets.bottom);
			insetForeground.setBounds(tempRect);
			insetForeground.draw(canvas);
			// Right
			tempRect.set(width - insets.right, insets.top, width, height - insets.bottom);
			insetForeground.setBounds(tempRect);
			insetForeground.draw(canvas);
			canvas.restoreToCount(sc);
		}
	}

	@Override
	protected boolean fitSystemWindows(Rect insets) {
		// Copied so later changes the caller makes to the passed Rect do not affect drawing.
		this.insets = new Rect(insets);
		setWillNotDraw(insetForeground == null);
		ViewCompat.postInvalidateOnAnimation(this);
		// Returning true consumes the insets, so children do not apply them as well.
		return true;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (insetForeground != null) {
			// Lets the drawable request redraws of this view, as animated drawables do; detaching
			// clears the link.
			insetForeground.setCallback(this);
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		if (insetForeground != null) {
			insetForeground.setCallback(null);
		}
	}

	/**
	 * Stores the callback for inset changes.
	 */
	public void setOnInsetsCallback(OnInsetsCallback insetsCallback) {
		this.insetsCallback = insetsCallback;
	}

	public interface OnInsetsCallback {

	}

}
