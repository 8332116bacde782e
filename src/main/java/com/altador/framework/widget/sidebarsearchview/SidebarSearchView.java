/*
 * Stacks three children in a FrameLayout: a full-size RecyclerView, a 24 dp letter column on the
 * right, and a 64 dp square overlay in the centre, added last so it draws on top. The LetterBar
 * turns touch positions into letters and calls onLetterTouched. That method shows the letter in
 * the overlay and scrolls the list to the first item whose initial, read by reflection, starts
 * with that letter. Lifting or cancelling the touch hides the overlay again.
 */
package com.altador.framework.widget.sidebarsearchview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.belridor.huhushop.R;

import java.lang.reflect.Method;

/**
 * A list sorted by initial letter (e.g. cities) with an A-Z index down the right side: touching a
 * letter shows it large in the middle and scrolls the list to the first item of that letter.
 * An item's letter is its getInitial() value (as CityListBean.CityData has).
 */
public class SidebarSearchView extends FrameLayout {

    private static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M",
            "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private final RecyclerView mRecyclerView;
    private final LinearLayoutManager mLayoutManager;
    private final TextView mLetterOverlay;
    /**
     * Kept beside the RecyclerView's own reference because the item lookup needs
     * CommonRecyclerAdapter.getItem.
     */
    private CommonRecyclerAdapter<?> mAdapter;

    public SidebarSearchView(Context context) {
        this(context, null);
    }

    public SidebarSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mRecyclerView = new RecyclerView(context);
        mLayoutManager = new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        addView(mRecyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        addView(new LetterBar(context), new LayoutParams(dp(24), LayoutParams.MATCH_PARENT, Gravity.RIGHT));

        mLetterOverlay = new TextView(context);
        mLetterOverlay.setGravity(Gravity.CENTER);
        mLetterOverlay.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        mLetterOverlay.setTextColor(ContextCompat.getColor(context, R.color.views_white));
        mLetterOverlay.setBackgroundColor(ContextCompat.getColor(context, R.color.views_letter_overlay));
        mLetterOverlay.setVisibility(GONE);
        addView(mLetterOverlay, new LayoutParams(dp(64), dp(64), Gravity.CENTER));
    }

    public void setAdapter(CommonRecyclerAdapter<?> adapter) {
        this.mAdapter = adapter;
        mRecyclerView.setAdapter(adapter);
    }

    private void onLetterTouched(String letter) {
        mLetterOverlay.setText(letter);
        mLetterOverlay.setVisibility(VISIBLE);
        // The overlay still shows when there is no adapter; only the scrolling is skipped.
        if (mAdapter == null) {
            return;
        }
        // Searches linearly from the top, so the earliest match wins. With initials b, c, C,
        // touching C stops at index 1, because each initial is upper-cased first. With no match
        // the list stays where it is.
        for (int i = 0; i < mAdapter.getItemCount(); i++) {
            String initial = initialOf(mAdapter.getItem(i));
            if (initial != null && initial.toUpperCase().startsWith(letter)) {
                // An offset of 0 puts the found item at the very top of the list.
                mLayoutManager.scrollToPositionWithOffset(i, 0);
                return;
            }
        }
    }

    private static String initialOf(Object item) {
        if (item == null) {
            return null;
        }
        try {
            // getMethod finds only public methods. An item without a public getInitial, or one
            // whose getInitial throws, yields null and is skipped.
            Method getInitial = item.getClass().getMethod("getInitial");
            Object initial = getInitial.invoke(item);
            return initial == null ? null : initial.toString();
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }

    private int dp(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    /**
     * The A-Z column.
     */
    private class LetterBar extends View {

        private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private int mTouchedIndex = -1;

        LetterBar(Context context) {
            super(context);
            mPaint.setTextAlign(Paint.Align.CENTER);
            mPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 11, getResources().getDisplayMetrics()));
        }

        @Override
        protected void onDraw(Canvas canvas) {
            float itemHeight = (float) getHeight() / LETTERS.length;
            Paint.FontMetrics metrics = mPaint.getFontMetrics();
            // Centres each letter in its slot. Ascent is negative and descent is positive, so
            // subtracting their mean shifts the baseline down. For example, a 520 px bar gives 20
            // px slots, and an ascent of -11 with a descent of 3 puts the baseline 14 px into each
            // slot.
            float baseline = itemHeight / 2 - (metrics.ascent + metrics.descent) / 2;
            for (int i = 0; i < LETTERS.length; i++) {
                mPaint.setColor(ContextCompat.getColor(getContext(),
                        i == mTouchedIndex ? R.color.views_accent : R.color.views_text_dark));
                canvas.drawText(LETTERS[i], getWidth() / 2f, itemHeight * i + baseline, mPaint);
            }
        }

        @Override
        @SuppressLint("ClickableViewAccessibility")
        public boolean onTouchEvent(MotionEvent event) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                case MotionEvent.ACTION_MOVE:
                    // Maps the touch to a slot. A y of 105 on a 520 px bar gives 105 / 520 × 26 =
                    // 5.25, so index 5, letter F. Dragging above or below the bar clamps to A or
                    // Z.
                    int index = (int) (event.getY() / getHeight() * LETTERS.length);
                    index = Math.max(0, Math.min(LETTERS.length - 1, index));
                    // Acting only when the letter changes avoids repeating the search and scroll
                    // for every move event within one slot.
                    if (index != mTouchedIndex) {
                        mTouchedIndex = index;
                        invalidate();
                        onLetterTouched(LETTERS[index]);
                    }
                    // Consuming ACTION_DOWN is what keeps the following move and up events coming
                    // to this view.
                    return true;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    mTouchedIndex = -1;
                    invalidate();
                    mLetterOverlay.setVisibility(GONE);
                    return true;
            }
            return super.onTouchEvent(event);
        }
    }
}
