/*
 * Joins a caller's adapter with shared header and footer view lists into one position space:
 * headers first, then the inner items or one empty-page slot, then footers. Fixed views get view
 * types counted down from three negative bases, so onCreateViewHolder can recover a list index
 * from the type alone. The inner adapter's own types pass through unchanged. An observer
 * registered in the constructor shifts the inner adapter's change notices by the header count, and
 * release must run when the wrapper is replaced.
 */
package com.altador.framework.recycleview;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Wraps an adapter as [headers][items, or the empty page][footers]. The inner adapter's change
 * notifications are forwarded with the header offset.
 */
class WrapRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i gets type -100000-i and footer i gets -200000-i. Headers therefore use the range
     * -199999..-100000 and footers -299999..-200000, with room for 100000 of each. Inner view
     * types must stay out of these ranges.
     */
    private static final int TYPE_HEADER = -100000;
    private static final int TYPE_FOOTER = -200000;
    private static final int TYPE_EMPTY = -300000;

    private final RecyclerView.Adapter mAdapter;
    /**
     * These are the very lists held by WrapRecyclerView, so a header added there changes this
     * adapter's count at once.
     */
    private final List<View> mHeaderViews;
    private final List<View> mFooterViews;
    private View mEmptyView;
    private boolean mShowEmpty;
    private GridLayoutManager mGridLayoutManager;
    private GridLayoutManager.SpanSizeLookup mInnerLookup;

    private final RecyclerView.AdapterDataObserver mObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            // While the empty flag is set, a change may swap the single empty slot for real items,
            // so the row count can differ and a full refresh is used.
            if (mShowEmpty) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount);
            }
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
            if (mShowEmpty) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeChanged(positionStart + mHeaderViews.size(), itemCount, payload);
            }
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            if (mShowEmpty) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(positionStart + mHeaderViews.size(), itemCount);
            }
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            if (mShowEmpty) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeRemoved(positionStart + mHeaderViews.size(), itemCount);
            }
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            if (mShowEmpty) {
                notifyDataSetChanged();
            } else {
                // Both ends of the move are shifted by the header count into wrapped positions.
                notifyItemMoved(fromPosition + mHeaderViews.size(), toPosition + mHeaderViews.size());
            }
        }
    };

    WrapRecyclerAdapter(RecyclerView.Adapter adapter, List<View> headerViews, List<View> footerViews) {
        this.mAdapter = adapter;
        this.mHeaderViews = headerViews;
        this.mFooterViews = footerViews;
        // Until release runs, this observer keeps the inner adapter's notices flowing to this
        // wrapper.
        mAdapter.registerAdapterDataObserver(mObserver);
    }

    void release() {
        mAdapter.unregisterAdapterDataObserver(mObserver);
    }

    void setEmptyView(View emptyView) {
        this.mEmptyView = emptyView;
    }

    /**
     * Shows the empty page in place of the items while the inner adapter has none.
     */
    void setShowEmpty(boolean showEmpty) {
        this.mShowEmpty = showEmpty;
        notifyDataSetChanged();
    }

    private boolean isEmptyShown() {
        // All three conditions must hold. For example, with the flag on but 3 inner items, the
        // items are shown, not the page.
        return mShowEmpty && mEmptyView != null && mAdapter.getItemCount() == 0;
    }

    private int getMiddleCount() {
        // The empty page takes exactly one slot between headers and footers.
        return isEmptyShown() ? 1 : mAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return mHeaderViews.size() + getMiddleCount() + mFooterViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        int headers = mHeaderViews.size();
        if (position < headers) {
            // For example, with 3 headers, position 2 gets type -100002.
            return TYPE_HEADER - position;
        }
        int inner = position - headers;
        if (inner < getMiddleCount()) {
            return isEmptyShown() ? TYPE_EMPTY : mAdapter.getItemViewType(inner);
        }
        // For example, with 2 headers and 5 items, position 8 gives inner 6 and footer index 1, so
        // the type is -200001.
        return TYPE_FOOTER - (inner - getMiddleCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_EMPTY) {
            return createFixedHolder(mEmptyView);
        }
        // Types are decoded back to list indexes. For example, -100002 becomes header 2 and
        // -200001 becomes footer 1.
        if (viewType <= TYPE_HEADER && viewType > TYPE_FOOTER) {
            return createFixedHolder(mHeaderViews.get(TYPE_HEADER - viewType));
        }
        if (viewType <= TYPE_FOOTER && viewType > TYPE_EMPTY) {
            return createFixedHolder(mFooterViews.get(TYPE_FOOTER - viewType));
        }
        return mAdapter.onCreateViewHolder(parent, viewType);
    }

    private RecyclerView.ViewHolder createFixedHolder(View view) {
        if (view.getLayoutParams() == null) {
            // Fixed views that have no params get full-width, wrap-height RecyclerView params, so
            // they span the list.
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the fixed
        // view.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - mHeaderViews.size();
        // Headers, footers and the empty page are bound by being their own views, so only inner
        // positions reach the inner adapter, shifted back by the header count.
        if (inner >= 0 && inner < mAdapter.getItemCount() && !isEmptyShown()) {
            mAdapter.onBindViewHolder(holder, inner);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        // headers, footers and the empty page take a whole row in a grid
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The grid's previous lookup is kept so inner items keep their own span sizes, at
            // positions shifted back by the header count. It is restored in
            // onDetachedFromRecyclerView.
            final GridLayoutManager.SpanSizeLookup innerLookup = gridLayoutManager.getSpanSizeLookup();
            mGridLayoutManager = gridLayoutManager;
            mInnerLookup = innerLookup;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int inner = position - mHeaderViews.size();
                    // For example, with spanCount 3 a header, footer or empty page returns 3 and
                    // fills the row.
                    if (inner < 0 || inner >= mAdapter.getItemCount() || isEmptyShown()) {
                        return gridLayoutManager.getSpanCount();
                    }
                    return innerLookup.getSpanSize(inner);
                }
            });
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        // give the grid back the lookup it had before this adapter was attached
        if (mGridLayoutManager != null) {
            mGridLayoutManager.setSpanSizeLookup(mInnerLookup);
            mGridLayoutManager = null;
            mInnerLookup = null;
        }
    }
}
