/*
 * Shows adapter items one at a time in a ViewFlipper that advances every 3000 ms. On each change
 * the current item slides up and out while the next slides up from below, over 500 ms. setAdapter
 * builds all the item views once, setGravity positions them horizontally, and startFlip begins the
 * cycle.
 */
package com.altador.framework.widget.marqueeview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import com.altador.framework.widget.marqueeview.base.CommonAdapter;

/**
 * Vertical notice ticker: one adapter item at a time, the next one sliding in from below.
 */
public class MarqueeView extends ViewFlipper {

    private static final int FLIP_INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private int mGravity = Gravity.LEFT;

    public MarqueeView(Context context) {
        this(context, null);
    }

    public MarqueeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFlipInterval(FLIP_INTERVAL);
        // Offsets are fractions of the item's own height. An entering item moves from one height
        // below up to its place, and a leaving item moves from its place to one height above.
        setInAnimation(slide(1f, 0f));
        setOutAnimation(slide(0f, -1f));
    }

    private Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /**
     * Replaces the items with the adapter's; stops flipping until startFlip().
     */
    public void setAdapter(CommonAdapter<?> adapter) {
        stopFlipping();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Passing a null convertView makes the adapter inflate a fresh view for every item,
            // since each one must stay a separate child.
            View item = adapter.getView(i, null, this);
            addView(item, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, mGravity | Gravity.CENTER_VERTICAL));
        }
    }

    /**
     * Horizontal placement of the items, e.g. Gravity.LEFT.
     */
    public void setGravity(int gravity) {
        this.mGravity = gravity;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Every child was added by setAdapter with FrameLayout.LayoutParams, which this cast
            // relies on.
            FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) child.getLayoutParams();
            params.gravity = gravity | Gravity.CENTER_VERTICAL;
            child.setLayoutParams(params);
        }
    }

    public void startFlip() {
        // With one item or none there is nothing to change to, so the flipper stays still.
        if (getChildCount() > 1) {
            startFlipping();
        }
    }

    public void stopFilp() {
        stopFlipping();
    }

    public boolean isStart() {
        return isFlipping();
    }
}
