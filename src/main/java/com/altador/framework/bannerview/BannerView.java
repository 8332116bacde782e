/*
 * Builds a ViewPager with a bottom row over it, holding a single-line description that takes the
 * free width and one dot per page. BannerPagerAdapter repeats the adapter's pages ROUNDS times and
 * every pager position is reduced modulo mCount, so the pager can keep moving forward.
 * mRollRunnable reposts itself on mHandler every mCutDownTime ms. At the end of the last round it
 * jumps back to the middle round without animation. Touches, attach and detach stop and restart
 * that loop once startRoll has set mRolling.
 */
package com.altador.framework.bannerview;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belridor.huhushop.R;

/**
 * Auto-scrolling image pager: pages come from a BannerAdapter and repeat; a dot row
 * (and the page's description, when it has one) sits at the bottom. Pages advance every
 * setCutDownTime ms once startRoll() is called; a touch pauses the rolling.
 */
public class BannerView extends FrameLayout {

    private static final int DEFAULT_CUT_DOWN_TIME = 3500;
    /** the pages repeat this many times; rolling starts in the middle round */
    private static final int ROUNDS = 200;

    private final ViewPager mViewPager;
    private final LinearLayout mDotsLayout;
    private final TextView mDescView;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private BannerAdapter mAdapter;
    /** page count of the adapter, read in setAdapter/notifyDataSetChanged only */
    private int mCount;
    private int mCutDownTime = DEFAULT_CUT_DOWN_TIME;
    private boolean mRolling;

    /**
     * With 3 pages, the pager count is 600 and rolling starts at 300. When next reaches 600,
     * moveToFirstPage jumps back to 300, which shows page 0 again without animation.
     */
    private final Runnable mRollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mCount > 1) {
                int next = mViewPager.getCurrentItem() + 1;
                if (next >= mCount * ROUNDS) {
                    moveToFirstPage();
                } else {
                    mViewPager.setCurrentItem(next, true);
                }
            }
            // Reposts even with one page or none, so the loop keeps running until removeCallbacks
            // stops it. A changed mCutDownTime applies from the next tick.
            mHandler.postDelayed(this, mCutDownTime);
        }
    };

    public BannerView(Context context) {
        this(context, null);
    }

    public BannerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mViewPager = new ViewPager(context);
        // Added first so the bottom row, added later, is drawn on top of the pages.
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        LinearLayout bottom = new LinearLayout(context);
        bottom.setOrientation(LinearLayout.HORIZONTAL);
        bottom.setGravity(Gravity.CENTER_VERTICAL);
        int padding = dp(8);
        bottom.setPadding(padding, padding / 2, padding, padding);
        mDescView = new TextView(context);
        mDescView.setTextColor(ContextCompat.getColor(context, R.color.views_white));
        mDescView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        mDescView.setSingleLine(true);
        // Width 0 with weight 1 gives the description all the width the dots leave free, which
        // pushes the dots to the right.
        bottom.addView(mDescView, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        mDotsLayout = new LinearLayout(context);
        mDotsLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottom.addView(mDotsLayout, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(bottom, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));

        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    /**
     * The adapter must not be null. Each call installs a new pager adapter and then resets to page
     * 0 of the middle round.
     */
    public void setAdapter(BannerAdapter adapter) {
        this.mAdapter = adapter;
        mCount = adapter.getCount();
        mViewPager.setAdapter(new BannerPagerAdapter());
        moveToFirstPage();
    }

    /**
     * Re-reads the adapter after its data changed.
     */
    public void notifyDataSetChanged() {
        if (mAdapter == null) {
            return;
        }
        mCount = mAdapter.getCount();
        // Because getItemPosition returns POSITION_NONE, this makes the pager drop and rebuild
        // every page from the new data.
        mViewPager.getAdapter().notifyDataSetChanged();
        moveToFirstPage();
    }

    /**
     * Time between two pages, in ms.
     */
    public void setCutDownTime(int cutDownTime) {
        this.mCutDownTime = cutDownTime;
    }

    public void startRoll() {
        mRolling = true;
        // Removing first means repeated calls never start two loops. The first advance always
        // comes one full interval after this call.
        mHandler.removeCallbacks(mRollRunnable);
        mHandler.postDelayed(mRollRunnable, mCutDownTime);
    }

    private void moveToFirstPage() {
        // start in the middle round, on the page of index 0
        if (mCount > 1) {
            // mCount * 100 is a multiple of mCount, so it maps to index 0. With 3 pages this is
            // item 300, and 300 % 3 = 0. With 0 or 1 page the pager keeps its current item.
            mViewPager.setCurrentItem(mCount * (ROUNDS / 2), false);
        }
        buildDots();
        // Called directly because setCurrentItem without a page change does not fire
        // onPageSelected.
        showIndicator(mViewPager.getCurrentItem());
    }

    private void buildDots() {
        mDotsLayout.removeAllViews();
        if (mCount <= 1) {
            return;
        }
        for (int i = 0; i < mCount; i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.leftMargin = dp(4);
            mDotsLayout.addView(dot, params);
        }
    }

    private void showIndicator(int pagerPosition) {
        // Also prevents a modulo by zero when there are no pages.
        if (mCount == 0) {
            mDescView.setText("");
            return;
        }
        // For example, pager item 301 with 3 pages is page 1.
        int position = pagerPosition % mCount;
        for (int i = 0; i < mDotsLayout.getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // A fresh oval drawable for each dot: the accent colour for the current page, white
            // for the others.
            dot.setColor(ContextCompat.getColor(getContext(), i == position ? R.color.views_accent : R.color.views_white));
            mDotsLayout.getChildAt(i).setBackground(dot);
        }
        String desc = mAdapter.getBannerDesc(position);
        mDescView.setText(TextUtils.isEmpty(desc) ? "" : desc);
    }

    private int dp(int dp) {
        // The result is truncated to an int, so 6 dp at density 2.75 is 16.5 and becomes 16 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (mRolling) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN) {
                // Pauses rolling while a finger is down so the page does not move under the user.
                mHandler.removeCallbacks(mRollRunnable);
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                // Restarts with a full interval after the finger lifts or the gesture is
                // cancelled.
                startRoll();
            }
        }
        // The event is always passed on, so the pager still handles swipes.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mRolling) {
            startRoll();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so the handler no longer posts to a view that is off screen.
        // onAttachedToWindow restarts it if rolling was on.
        mHandler.removeCallbacks(mRollRunnable);
        super.onDetachedFromWindow();
    }

    private class BannerPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // more than one page repeats, so the pager can keep going forward
            return mCount > 1 ? mCount * ROUNDS : mCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page view itself is the key that instantiateItem returns.
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The same adapter page serves every round, so getView must return a view with no
            // parent. addView throws for a view that is already attached.
            View view = mAdapter.getView(container, position % mCount);
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }
    }
}
