package com.hc.imageselectorlib.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Package-private image view kept square by width.
 */
class SquaredImageView extends ImageView {

    /**
     * permet d'avoir une photo toujours carré
     * allows to have a always square photo
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Height copies the measured width after normal measuring, so the image is always square
        // and its height spec is ignored.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

}
