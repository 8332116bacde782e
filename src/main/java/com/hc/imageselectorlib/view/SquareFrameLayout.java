package com.hc.imageselectorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Frame whose height always equals its width, for square grid cells.
 */
public class SquareFrameLayout extends FrameLayout {

    public SquareFrameLayout(Context context) {
        super(context);
    }

    /**
     * permet d'avoir une photo toujours carré
     * allows to have a always square photo
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height is forced to the measured width, so the cell is square and its height follows the
        // parent's width constraint whatever the height spec asked.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
