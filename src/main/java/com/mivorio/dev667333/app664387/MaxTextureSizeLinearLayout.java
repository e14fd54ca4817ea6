/*
 * On its first hardware-accelerated draw, this layout records the canvas's maximum bitmap width
 * and height into TextureLimits and then turns off its own drawing.
 */
package com.mivorio.dev667333.app664387;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.os.Build;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class MaxTextureSizeLinearLayout extends LinearLayout {

	public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		// ViewGroups skip onDraw by default; clearing that flag lets the first draw reach onDraw.
		setWillNotDraw(false);
	}

	@TargetApi(Build.VERSION_CODES.HONEYCOMB)
	public MaxTextureSizeLinearLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setWillNotDraw(false);
	}

	@TargetApi(Build.VERSION_CODES.ICE_CREAM_SANDWICH)
	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
			if(canvas.isHardwareAccelerated()) {
				TextureLimits.maxWidth = canvas.getMaximumBitmapWidth();
				TextureLimits.maxHeight = canvas.getMaximumBitmapHeight();
			}
		}

		// Later draws skip onDraw, so the limits are read only once.
		this.setWillNotDraw(true);
	}

}
