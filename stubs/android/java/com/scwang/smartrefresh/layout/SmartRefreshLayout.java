/*
 * Stand-in for SmartRefreshLayout's com.scwang.smartrefresh.layout.SmartRefreshLayout: a layout
 * around one scrolling child. Pulling down when the child is at its top (or autoRefresh(), once
 * the header has dropped down) shows a header and calls the OnRefreshListener; pulling up when the
 * child is at its end shows a footer and calls the OnLoadMoreListener; finishRefresh() and
 * finishLoadMore() put the child back.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int STATE_NONE = 0;
    private static final int STATE_PULL_DOWN = 1;
    private static final int STATE_PULL_UP = 2;
    private static final int STATE_REFRESHING = 3;
    private static final int STATE_LOADING = 4;
    /** The content follows the finger at half its speed. */
    private static final float DRAG_RATE = 0.5f;
    /** The library's default rebound duration (ms): how long autoRefresh's header takes to drop down. */
    private static final int REBOUND_DURATION = 300;

    private final TextView mHeader;
    private final TextView mFooter;
    private final int mTouchSlop;

    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mEnableLoadMore;
    /** Set once setEnableLoadMore is called; from then on a load-more listener no longer enables it. */
    private boolean mManualLoadMore;
    private int mState = STATE_NONE;
    private boolean mDragging;
    private float mDownY;
    private float mOffset;

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mHeader = indicator(context, "下拉刷新");
        mFooter = indicator(context, "上拉加载更多");
        addView(mHeader);
        addView(mFooter);
    }

    private static TextView indicator(Context context, String text) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setGravity(Gravity.CENTER);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        view.setTextColor(Color.GRAY);
        view.setText(text);
        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return view;
    }

    /**
     * The scrolling child: the first child that is not the header or the footer.
     */
    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child != mHeader && child != mFooter) {
                return child;
            }
        }
        return null;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            LayoutParams lp = content.getLayoutParams();
            content.measure(getChildMeasureSpec(widthMeasureSpec, horizontalPadding, lp.width),
                    getChildMeasureSpec(heightMeasureSpec, verticalPadding, lp.height));
            contentWidth = content.getMeasuredWidth();
            contentHeight = content.getMeasuredHeight();
        }
        int width = resolveSize(Math.max(contentWidth + horizontalPadding, getSuggestedMinimumWidth()), widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + verticalPadding, getSuggestedMinimumHeight()), heightMeasureSpec);
        int indicatorWidth = MeasureSpec.makeMeasureSpec(Math.max(0, width - horizontalPadding), MeasureSpec.EXACTLY);
        int indicatorHeight = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        mHeader.measure(indicatorWidth, indicatorHeight);
        mFooter.measure(indicatorWidth, indicatorHeight);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = b - t - getPaddingBottom();
        View content = content();
        if (content != null && content.getVisibility() != GONE) {
            content.layout(left, top, left + content.getMeasuredWidth(), top + content.getMeasuredHeight());
        }
        // The header waits just above the top edge and the footer just below the bottom edge;
        // the pull offset slides them into view.
        mHeader.layout(left, top - mHeader.getMeasuredHeight(), left + mHeader.getMeasuredWidth(), top);
        mFooter.layout(left, bottom, left + mFooter.getMeasuredWidth(), bottom + mFooter.getMeasuredHeight());
        setOffset(mOffset);
    }

    private void setOffset(float offset) {
        mOffset = offset;
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setTranslationY(offset);
        }
    }

    private boolean canPullDown() {
        View content = content();
        return content != null && !content.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        View content = content();
        return mEnableLoadMore && content != null && !content.canScrollVertically(1);
    }

    /**
     * Starts a pull when the finger has moved past the touch slop towards an edge the content
     * cannot scroll past; returns whether a pull is under way.
     */
    private boolean tryStartDrag(float y) {
        if (mDragging) {
            return true;
        }
        if (mState != STATE_NONE) {
            return false;
        }
        float dy = y - mDownY;
        if (dy > mTouchSlop && canPullDown()) {
            mState = STATE_PULL_DOWN;
        } else if (dy < -mTouchSlop && canPullUp()) {
            mState = STATE_PULL_UP;
        } else {
            return false;
        }
        mDragging = true;
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                tryStartDrag(ev.getY());
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (tryStartDrag(ev.getY())) {
                    float offset = (ev.getY() - mDownY) * DRAG_RATE;
                    if (mState == STATE_PULL_DOWN) {
                        setOffset(Math.max(0, offset));
                        mHeader.setText(mOffset >= mHeader.getHeight() ? "释放立即刷新" : "下拉刷新");
                    } else {
                        setOffset(Math.min(0, offset));
                        mFooter.setText(-mOffset >= mFooter.getHeight() ? "释放立即加载" : "上拉加载更多");
                    }
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mDragging) {
                    mDragging = false;
                    release();
                }
                return true;
            default:
                return true;
        }
    }

    /**
     * The finger is lifted: a pull past the header (footer) height starts the refresh (load),
     * a shorter one springs back.
     */
    private void release() {
        if (mState == STATE_PULL_DOWN && mOffset >= mHeader.getHeight()) {
            startRefresh();
        } else if (mState == STATE_PULL_UP && -mOffset >= mFooter.getHeight()) {
            startLoadMore();
        } else {
            reset();
        }
    }

    private void startRefresh() {
        mState = STATE_REFRESHING;
        setOffset(mHeader.getHeight());
        mHeader.setText("正在刷新...");
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        } else {
            finishRefresh();
        }
    }

    private void startLoadMore() {
        mState = STATE_LOADING;
        setOffset(-mFooter.getHeight());
        mFooter.setText("正在加载...");
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        } else {
            finishLoadMore();
        }
    }

    private void reset() {
        mState = STATE_NONE;
        setOffset(0);
        mHeader.setText("下拉刷新");
        mFooter.setText("上拉加载更多");
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /**
     * As in the library, setting a load-more listener turns load-more on unless
     * setEnableLoadMore was called.
     */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        if (!mManualLoadMore) {
            mEnableLoadMore = listener != null;
        }
        return this;
    }

    @Override
    public RefreshLayout finishRefresh() {
        if (mState == STATE_REFRESHING) {
            reset();
        }
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        if (mState == STATE_LOADING) {
            reset();
        }
        return this;
    }

    /**
     * Starts a refresh as if pulled: as in the library, the header first drops into view over the
     * rebound duration (a finishRefresh() meanwhile has no refresh to finish), then the listener is
     * called. Returns false while a refresh or load is going on.
     */
    @Override
    public boolean autoRefresh() {
        if (mState != STATE_NONE) {
            return false;
        }
        mState = STATE_PULL_DOWN;
        ValueAnimator drop = ValueAnimator.ofFloat(0, 1).setDuration(REBOUND_DURATION);
        drop.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (mState == STATE_PULL_DOWN) {
                    setOffset(mHeader.getHeight() * animation.getAnimatedFraction());
                }
            }
        });
        drop.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (mState == STATE_PULL_DOWN) {
                    startRefresh();
                }
            }
        });
        drop.start();
        return true;
    }
}
