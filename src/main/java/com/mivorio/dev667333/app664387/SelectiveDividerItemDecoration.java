/*
 * A RecyclerView decoration that reserves space for the theme's listDivider drawable and draws it
 * only for items whose view holder implements DividerItem and returns true. Other holders follow
 * defaultShowDivider. getItemOffsets adds extra spacing at the first content item and at the last
 * item. onDraw paints each divider at the leading edge of its child and skips the first attached
 * child.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Draws list dividers only for the items that ask for one.
 */
public class SelectiveDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable divider;
    private int orientation;
    /**
     * Keeps its default of false, so holders that do not implement DividerItem get no divider.
     */
    private boolean defaultShowDivider;
    /**
     * When true, position 1 counts as the first content item, because position 0 holds a header.
     */
    private boolean hasHeader;
    private int dividerSpacing;
    private int offset;

    /**
     * Default divider will be used
     */
    public SelectiveDividerItemDecoration(Context context, AttributeSet attrs, int orientation) {
        // Reads divider from the theme's android:listDivider attribute, at index 0 of ATTRS.
        final TypedArray styledAttributes = context.obtainStyledAttributes(attrs, ATTRS);
        divider = styledAttributes.getDrawable(0);
        styledAttributes.recycle();
        // Only the two LinearLayoutManager orientations are accepted; any other value throws.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("invalid orientation");
        }
        this.orientation = orientation;

        // Toggle these as needed:
        hasHeader = true;

        // May need another dimension for horizontal spacing. Otherwise we use the same.
        dividerSpacing = context.getResources().getDimensionPixelOffset(R.dimen.material_padding);
        // Edge spacing uses the same material_padding value as the gap added before each divider.
        offset = dividerSpacing;
    }

    private boolean shouldDrawDivider(View view, RecyclerView parent) {
        RecyclerView.ViewHolder holder = parent.getChildViewHolder(view);
        if (holder instanceof DividerItem) {
            return ((DividerItem) holder).isDividerEnabled();
        }
        return defaultShowDivider;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int pos = parent.getChildLayoutPosition(view);
        int itemCount = parent.getAdapter().getItemCount();

        int startOffset = 0;
        int endOffset = 0;

        // Example with a header and 5 items: position 1 gets startOffset and position 4 gets
        // endOffset. With only 2 items, position 1 is both first and last, but only startOffset is
        // set, because the two branches exclude each other.
        if (pos == (hasHeader ? 1 : 0)) {
            // First item in list (has header)
            startOffset = offset;

        } else if(pos == (parent.getAdapter().getItemCount() - 1)) {
            // Last item
            endOffset = offset;
        }

        // Position 0 never gets a divider. For other items that want one, the leading inset grows
        // by dividerSpacing plus the divider size. For example, spacing 16 and a 1-pixel divider
        // at position 1 give 16 + 16 + 1 = 33.
        if (pos > 0 && shouldDrawDivider(view, parent)) {
            startOffset += dividerSpacing;
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, divider.getIntrinsicHeight(), 0, 0);
                outRect.set(0, startOffset + divider.getIntrinsicHeight(), 0, endOffset);
            } else {
                outRect.set(divider.getIntrinsicWidth(), 0, 0, 0);
                outRect.set(startOffset + divider.getIntrinsicWidth(), 0, endOffset, 0);
            }
        } else {
            if (orientation == LinearLayoutManager.VERTICAL) {
                outRect.set(0, startOffset, 0, endOffset);
            } else {
                outRect.set(startOffset, 0, endOffset, 0);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            final int left = parent.getPaddingLeft();
            final int right = parent.getWidth() - parent.getPaddingRight();

            final int childCount = parent.getChildCount();
            final int dHeight = divider.getIntrinsicHeight();
            // Starts at child index 1, so the first attached child gets no divider, whatever
            // adapter position it holds.
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (shouldDrawDivider(child, parent)) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    final int top = child.getTop() - params.topMargin;

                    // Adding the rounded translation keeps the divider moving with its child
                    // during item animations.
                    final int y = top + (int) (child.getTranslationY() + 0.5f);
                    divider.setBounds(left, y, right, y + dHeight);
                    divider.draw(c);
                }
            }
        } else {
            final int top = parent.getPaddingTop();
            final int bottom = parent.getHeight() - parent.getPaddingBottom();

            final int childCount = parent.getChildCount();
            final int dWidth = divider.getIntrinsicWidth();
            for (int i = 1; i < childCount; i++) {
                final View child = parent.getChildAt(i);
                if (shouldDrawDivider(child, parent)) {
                    final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child
                            .getLayoutParams();
                    final int left = child.getLeft() - params.leftMargin;

                    final int x = left + (int) (child.getTranslationX() + 0.5f);
                    divider.setBounds(x, top, x + dWidth, bottom);
                    divider.draw(c);
                }
            }
        }
    }


    private static final int[] ATTRS = new int[]{
            android.R.attr.listDivider
    };

    public interface DividerItem {
        boolean isDividerEnabled();
    }
}
