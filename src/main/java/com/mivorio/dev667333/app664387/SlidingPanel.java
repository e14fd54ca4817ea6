/*
 * A LinearLayout that reads a duration from the first SlidingPanel styleable attribute and loads
 * the fade animation resource at construction. It holds a listener that sets the panel to GONE
 * when an animation ends, and a SavedState that carries one int through a Parcel.
 */
package com.mivorio.dev667333.app664387;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Parcel;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;

public class SlidingPanel extends LinearLayout {

    private int duration = 300;
    private boolean isHidden = false;
    private Animation slideAnimation = null;

    public SlidingPanel(final Context context, final AttributeSet attrs) {
        super(context, attrs);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.SlidingPanel, 0, 0);
        // Falls back to 300 when the attribute is absent, matching the field's initial value.
        duration = ta.getInt(0, 300);
        ta.recycle();

        slideAnimation = AnimationUtils.loadAnimation(context, R.anim.fade);
    }

    /**
     * Only onAnimationEnd does anything: it sets GONE, which removes the panel from layout rather
     * than just hiding it.
     */
    Animation.AnimationListener animationListener = new Animation.AnimationListener() {

        @Override
        public void onAnimationStart(Animation animation) {
        }

        @Override
        public void onAnimationRepeat(Animation animation) {
        }

        @Override
        public void onAnimationEnd(Animation animation) {
            setVisibility(View.GONE);
        }
    };


    static class SavedState extends BaseSavedState {
        int value;

        private SavedState(Parcel in) {
            super(in);
            // Reads in the order writeToParcel writes: superclass state first, then value.
            this.value = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int flags) {
            super.writeToParcel(out, flags);
            out.writeInt(this.value);
        }

        public static final Creator<SavedState> CREATOR =
                new Creator<SavedState>() {
                    @Override
                    public SavedState createFromParcel(Parcel in) {
                        return new SavedState(in);
                    }

                    @Override
                    public SavedState[] newArray(int size) {
                        return new SavedState[size];
                    }
                };
    }
}
