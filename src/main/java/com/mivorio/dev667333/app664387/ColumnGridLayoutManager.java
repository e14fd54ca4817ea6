/*
 * A grid layout manager that, on large screens, adds columns so each column in the RecyclerView
 * stays close to the width it would have if the screen were split into the base count. On attach
 * it keeps a weak reference to the RecyclerView and recomputes the span count. If the view has no
 * width yet, a one-shot global layout listener repeats the work after layout. The spanCount field
 * follows every setSpanCount call, so each recomputation starts from the latest count.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.os.Build;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewTreeObserver;

import java.lang.ref.WeakReference;

/**
 * Computes the span count to keep the item width as close as possible to the
 * column width the screen would have with the given span count.
 */
public class ColumnGridLayoutManager extends GridLayoutManager
{
	/**
	 * Last value passed to setSpanCount; used as the base count for recomputation.
	 */
	protected int spanCount;
	/**
	 * Weak, so the manager does not keep a RecyclerView alive; detach clears it, and
	 * computeSpanCount then returns its input unchanged.
	 */
	protected WeakReference< RecyclerView > recyclerRef = new WeakReference<>( null );

	public ColumnGridLayoutManager( Context context, @SuppressWarnings( "SameParameterValue" ) int spanCount )
	{
		super( context, spanCount );
	}

	/**
	 * Returns currentSpanCount unchanged unless a RecyclerView is attached, has a width and the
	 * screen counts as large; with zero width it defers to a layout listener.
	 */
	protected final int computeSpanCount( int currentSpanCount )
	{
		int result = currentSpanCount;

		RecyclerView recyclerView = recyclerRef.get();
		if ( recyclerView != null )
		{
			if ( recyclerView.getWidth() == 0 )
			{
				recyclerView.getViewTreeObserver().addOnGlobalLayoutListener( new SpanCountListener( recyclerView ) );
			}
			else
			{
				Context context = recyclerView.getContext();
				if ( ScreenUtils.isLargeScreen( context ) )
				{
					int scrollWidth = recyclerView.getWidth();
					int deviceWidth = ScreenUtils.getScreenWidth( context );
					// Target width per column, for example a 1200 px screen over 3 spans gives
					// 400.
					int colWidth = deviceWidth / currentSpanCount;
					int bestDelta = Integer.MAX_VALUE;
					int prevDelta = Integer.MAX_VALUE;

					// Try up to 8 extra columns and keep the count whose width is closest to colWidth.
					for ( int i = 0; i < 9; ++i )
					{
						// Tries the base count through base plus 8. Example: width 1000 and
						// colWidth 400: 3 columns give 333 (delta 67), 4 give 250 (delta 150).
						// That is larger than 67, so the loop stops and keeps 3. Since i starts at
						// 0, the count never drops below the base.
						int newCols = currentSpanCount + i;
						int nextWidth = scrollWidth / newCols;

						int delta = Math.abs( nextWidth - colWidth );

						if ( delta < bestDelta )
						{
							bestDelta = delta;
							result = newCols;
						}
						else if ( delta > prevDelta )
						{
							// the difference is growing again. Exit the loop early.
							break;
						}
						prevDelta = delta;
					}
				}
			}
		}
		return result;
	}

	@Override
	public void onAttachedToWindow( RecyclerView recyclerView )
	{
		super.onAttachedToWindow( recyclerView );

		recyclerRef = new WeakReference<>( recyclerView );
		// The result goes through the overridden setSpanCount, so spanCount tracks it.
		setSpanCount( computeSpanCount( spanCount ) );
	}

	@Override
	public void onDetachedFromWindow( RecyclerView recyclerView, RecyclerView.Recycler recycler )
	{
		super.onDetachedFromWindow( recyclerView, recycler );

		recyclerRef = new WeakReference<>( null );
	}

	@Override
	public void setSpanCount( int spanCount )
	{
		super.setSpanCount( spanCount );
		this.spanCount = spanCount;
	}

	protected final class SpanCountListener implements ViewTreeObserver.OnGlobalLayoutListener
	{
		private RecyclerView recyclerView;

		public SpanCountListener( RecyclerView recyclerView )
		{
			this.recyclerView = recyclerView;
		}

		@Override
		public final void onGlobalLayout()
		{
			final View view = recyclerView;
			// The listener removes itself first so it runs once; before Jelly Bean the removal
			// method has a different name.
			if ( Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN )
				//noinspection deprecation
				view.getViewTreeObserver().removeGlobalOnLayoutListener( this );
			else
				view.getViewTreeObserver().removeOnGlobalLayoutListener( this );

			GridLayoutManager layoutManager = (GridLayoutManager)recyclerView.getLayoutManager();

			// Applies the new count through the RecyclerView's current layout manager, cast to
			// GridLayoutManager.
			layoutManager.setSpanCount( computeSpanCount( spanCount ) );
		}
	}
}
