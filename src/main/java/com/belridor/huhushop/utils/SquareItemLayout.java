/*
 * RelativeLayout that measures itself as a square, forcing its height to equal the width it
 * receives.
 */
package com.belridor.huhushop.utils;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class SquareItemLayout extends RelativeLayout {

    public SquareItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public SquareItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareItemLayout(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // getDefaultSize with 0 takes the spec's size under EXACTLY or AT_MOST and 0 under
        // UNSPECIFIED, so an unconstrained width gives a 0 by 0 item.
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), getDefaultSize(0, heightMeasureSpec));

        // Height follows the measured width so the item stays square
        int childWidthSize = getMeasuredWidth();
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(childWidthSize,MeasureSpec.EXACTLY);
        heightMeasureSpec = widthMeasureSpec;
        // RelativeLayout then measures itself and its children against an exact square: a width of
        // 300 px gives 300 by 300.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
