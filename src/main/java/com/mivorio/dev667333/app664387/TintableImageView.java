/*
 * An ImageView that applies a ColorStateList tint as a color filter, using the color that matches
 * its current drawable state. The tint comes from the first TintableImageView styleable attribute
 * and uses SRC_IN mode. It is applied again on each state change when the list is stateful.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.TintTypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

public class TintableImageView extends ImageView {
    private PorterDuff.Mode tintMode = PorterDuff.Mode.SRC_IN;
    private ColorStateList tint;

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        loadAttributes(context, attrs, 0);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        loadAttributes(context, attrs, defStyleAttr);
    }

    private void loadAttributes(Context context, AttributeSet attrs, int defStyleAttr) {
        try {
            if (context != null) {
                TintTypedArray ta = TintTypedArray.obtainStyledAttributes(context, attrs,
                        R.styleable.TintableImageView, defStyleAttr, 0);
                // A resource reference is resolved through ContextCompat, which loads color state
                // list resources on older platforms; a literal color is read directly.
                int resId = ta.getResourceId(0, 0);
                if (resId != 0) {
                    tint = ContextCompat.getColorStateList(context, resId);
                } else {
                    tint = ta.getColorStateList(0);
                }
                ta.recycle();
                applyTint();
            }
        } catch (Resources.NotFoundException ignored) {
            // Missing resources are ignored
        }
    }

    private void applyTint() {
        if (tint != null) {
            // If no color matches the state, the result falls back to transparent, which with
            // SRC_IN leaves the image fully transparent.
            setColorFilter(tint.getColorForState(getDrawableState(), Color.TRANSPARENT), tintMode);
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        // A list that is not stateful has a single color, so the filter set at construction stays
        // correct.
        if (tint != null && tint.isStateful()) {
            applyTint();
        }
    }

}
