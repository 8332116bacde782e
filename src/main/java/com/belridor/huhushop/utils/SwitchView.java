/*
 * Holds one boolean. setOpened changes it and redraws only when the value really changes.
 * performClick toggles it when enabled, then lets View fire the click listener. onMeasure asks for
 * 50×30 dp unless the parent sets the size. onDraw paints the track and thumb inside the padding
 * from the current state.
 */
package com.belridor.huhushop.utils;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.belridor.huhushop.R;

/**
 * On/off toggle drawn as a rounded track with a round thumb (right and coloured when on).
 * A click flips the state before the click listener runs, so the listener reads the new state.
 */
public class SwitchView extends View {

    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    private boolean mOpened;

    public SwitchView(Context context) {
        this(context, null);
    }

    public SwitchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setClickable(true);
    }

    public boolean isOpened() {
        return mOpened;
    }

    public void setOpened(boolean opened) {
        if (mOpened != opened) {
            mOpened = opened;
            invalidate();
        }
    }

    @Override
    public boolean performClick() {
        // A disabled switch keeps its state, but super.performClick still runs and any listener
        // sees the unchanged value.
        if (isEnabled()) {
            setOpened(!mOpened);
        }
        return super.performClick();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // resolveSize keeps 50 dp when the parent leaves the size open. Under EXACTLY it takes the
        // parent's size, and under AT_MOST it takes the smaller of the two.
        int width = resolveSize(dp(50), widthMeasureSpec);
        int height = resolveSize(dp(30), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        // Half the inner height gives fully round ends; for example, a 30 dp height gives a 15 dp
        // radius.
        float radius = height / 2;

        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(ContextCompat.getColor(getContext(), mOpened ? R.color.views_accent : R.color.views_switch_off));
        mRect.set(left, top, left + width, top + height);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);

        // Example at 30 dp high: track radius 15 and thumb radius 13, which leaves a 2 dp ring of
        // track colour around the thumb.
        float inset = dp(2);
        float thumbRadius = radius - inset;
        // The thumb centre sits one track radius in from the inner left or right edge. For a 50×30
        // dp switch that is on, cx is left + 35 dp.
        float cx = mOpened ? left + width - radius : left + radius;
        mPaint.setColor(ContextCompat.getColor(getContext(), R.color.views_white));
        canvas.drawCircle(cx, top + radius, thumbRadius, mPaint);
    }

    private int dp(int dp) {
        // The cast truncates the float from applyDimension; for example, 2 dp at density 2.625 is
        // 5.25, which becomes 5 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
