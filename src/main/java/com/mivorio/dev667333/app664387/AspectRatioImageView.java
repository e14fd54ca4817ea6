/*
 * An ImageView that sizes itself to keep its drawable's intrinsic proportions. The constructor
 * reads scale flags, an ancestor id and two ratios from styled attributes. onMeasure removes
 * padding from the offered space and may cap that space at a fraction of the named ancestor's
 * size. It then turns width, height or both into exact measure specs before ImageView measures.
 * With no drawable, no usable intrinsic size or no scale flag, ImageView measures as usual.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

public class AspectRatioImageView extends ImageView
{
	/**
	 * Set from bit value 1 of the flags attribute; on its own it derives the height from the
	 * available width.
	 */
	private final boolean scaleByWidth;
	/**
	 * Set from bit value 2; on its own it derives the width from the available height, and with
	 * scaleByWidth the drawable is fitted inside both.
	 */
	private final boolean scaleByHeight;
	/**
	 * Id of the ancestor whose size can cap the measurement; -1 when the attribute is absent,
	 * which turns the cap off.
	 */
	private final int parentId;
	/**
	 * Fraction of the ancestor's width the view may use; 1.0 by default, and heightRatio works the
	 * same way for height.
	 */
	private final double widthRatio;
	private final double heightRatio;

	public AspectRatioImageView( Context context, AttributeSet attrs, int defStyle )
	{
		super( context, attrs, defStyle );

		TypedArray a = context.obtainStyledAttributes( attrs, R.styleable.AspectRatioImageView, defStyle, 0 );

		// attribute indices: 0 scale flags, 1 parent id, 2 width ratio, 3 height ratio
		scaleByWidth = ( a.getInt( 0, 0 ) & 1 ) == 1;
		scaleByHeight = ( a.getInt( 0, 0 ) & 2 ) == 2;
		parentId = a.getResourceId( 1, -1 );
		widthRatio = a.getFloat( 2, 1.0f );
		heightRatio = a.getFloat( 3, 1.0f );

		a.recycle();
	}

	public AspectRatioImageView( Context context, AttributeSet attrs )
	{
		this( context, attrs, 0 );
	}

	@Override
	protected void onMeasure( int widthMeasureSpec, int heightMeasureSpec )
	{
		final int specWidthMode = MeasureSpec.getMode( widthMeasureSpec );
		final int specHeightMode = MeasureSpec.getMode( heightMeasureSpec );

		double specWidth = MeasureSpec.getSize( widthMeasureSpec );
		double specHeight = MeasureSpec.getSize( heightMeasureSpec );

		final int xpad = getPaddingLeft() + getPaddingRight();
		final int ypad = getPaddingTop() + getPaddingBottom();

		specWidth -= xpad;
		specHeight -= ypad;

		// The cap is applied only when an id is set and at least one ratio differs from 1.0, so an
		// id with both ratios at 1.0 does nothing.
		if ( parentId != -1 && ( this.widthRatio != 1.0 || this.heightRatio != 1.0 ) )
		{
			// Walks up the tree until the ancestor with parentId is found or a parent that is not
			// a View ends the search.
			View parent = getParent() instanceof View ? (View)getParent() : null;
			while ( parent != null )
			{
				if ( parent.getId() == parentId )
				{
					ViewGroup.LayoutParams layoutParams = parent.getLayoutParams();
					if ( layoutParams != null )
					{
						double newWidth;
						// A positive layout width is a fixed pixel size. MATCH_PARENT and
						// WRAP_CONTENT are negative, so the ancestor's last measured width is
						// used, which can still be 0. Example: width 400, widthRatio 0.5 and 20
						// padding give 180.
						if ( layoutParams.width > 0 )
							newWidth = layoutParams.width * this.widthRatio - xpad;
						else
							newWidth = parent.getMeasuredWidth() * this.widthRatio - xpad;

						double newHeight;
						if ( layoutParams.height > 0 )
							newHeight = layoutParams.height * this.heightRatio - ypad;
						else
							newHeight = parent.getMeasuredHeight() * this.heightRatio - ypad;

						// The cap can only shrink the space and is ignored when it is not
						// positive.
						if ( newHeight > 0 && specHeight > newHeight )
							specHeight = newHeight;

						if ( newWidth > 0 && specWidth > newWidth )
							specWidth = newWidth;
					}
					break;
				}
				parent = parent.getParent() instanceof View ? (View)parent.getParent() : null;
			}
		}

		double specAsp = 0.0, drawableAsp = 0.0;

		Drawable d = getDrawable();
		if ( d != null )
		{
			// Both flags: here drawableAsp and specAsp hold the intrinsic width and height, and
			// the drawable is scaled by the smaller ratio so it fits. Example: a 200x100 drawable
			// in 300x300 gives scales 1.5 and 3, so 300x150.
			if ( scaleByWidth && scaleByHeight )
			{
				drawableAsp = d.getIntrinsicWidth();
				specAsp = d.getIntrinsicHeight();

				if ( drawableAsp > 0.0 && specAsp > 0.0 )
				{
					double drawableScale = Math.abs( specWidth / drawableAsp );
					double hscale = Math.abs( specHeight / specAsp );
					if ( hscale < drawableScale )
						drawableScale = hscale;

					// Adding 0.5 before the int cast rounds to the nearest pixel, and padding is
					// added back because the spec covers the whole view.
					widthMeasureSpec = MeasureSpec.makeMeasureSpec( (int)( drawableAsp * drawableScale + 0.5 ) + xpad, MeasureSpec.EXACTLY );
					heightMeasureSpec = MeasureSpec.makeMeasureSpec( (int)( specAsp * drawableScale + 0.5 ) + ypad, MeasureSpec.EXACTLY );
				}
				else
				{
					// the drawable has no intrinsic size, so retain the current set values
					super.onMeasure( widthMeasureSpec, heightMeasureSpec );
					return;
				}
			}
			else if ( scaleByWidth )
			{
				drawableAsp = d.getIntrinsicWidth();
				if ( drawableAsp > 0.0 )
				{
					// Height follows width at the drawable's proportions, for example width 300
					// with a 200x100 drawable gives 150; the width spec is left as given.
					specAsp = specWidth * (double)d.getIntrinsicHeight() / drawableAsp;

					heightMeasureSpec = MeasureSpec.makeMeasureSpec( (int)( specAsp + 0.5 ) + ypad, MeasureSpec.EXACTLY );
				}
				else
				{
					// can't use drawable dimensions, so retain the current set values
					super.onMeasure( widthMeasureSpec, heightMeasureSpec );
					return;
				}
			}
			else if ( scaleByHeight )
			{
				specAsp = d.getIntrinsicHeight();
				if ( specAsp > 0.0 )
				{
					// Width follows height, for example height 150 with a 200x100 drawable gives
					// 300; the height spec is left as given.
					drawableAsp = specHeight * (double)d.getIntrinsicWidth() / specAsp;

					widthMeasureSpec = MeasureSpec.makeMeasureSpec( (int)( drawableAsp + 0.5 ) + xpad, MeasureSpec.EXACTLY );
				}
				else
				{
					// can't use drawable dimensions, so retain the current set values
					super.onMeasure( widthMeasureSpec, heightMeasureSpec );
					return;
				}
			}
			else
			{
				// If no scale flag is set, revert to the
				// default behavior provided by ImageView.
				super.onMeasure( widthMeasureSpec, heightMeasureSpec );
				return;
			}
		}
		else
		{
			super.onMeasure( widthMeasureSpec, heightMeasureSpec );
			return;
		}

		// Reached only after a scaling branch replaced one or both specs, so ImageView measures
		// with those exact sizes.
		super.onMeasure( widthMeasureSpec, heightMeasureSpec );
	}
}
