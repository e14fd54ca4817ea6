/*
 * A probe view that records the canvas's maximum bitmap size into TextureLimits during a
 * hardware-accelerated draw, then removes itself from its parent.
 */
package com.mivorio.dev667333.app664387;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

public class MaxTextureSizeView extends View {

	public MaxTextureSizeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setWillNotDraw(false);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public MaxTextureSizeView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		// Only hardware-accelerated canvases are read, and getMaximumBitmapWidth needs API 14.
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if(canvas.isHardwareAccelerated()) {
				TextureLimits.maxWidth = canvas.getMaximumBitmapWidth();
				TextureLimits.maxHeight = canvas.getMaximumBitmapHeight();
			}
		}

		((ViewGroup)this.getParent()).removeView(this);
		// The parent must be a ViewGroup for the removal cast above, and once the view is removed
		// its onDraw is also turned off.
		this.setWillNotDraw(true);
	}

}
