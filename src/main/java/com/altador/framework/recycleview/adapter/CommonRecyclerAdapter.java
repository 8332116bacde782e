/*
 * Binds a list of items to rows by inflating a layout per view type and passing each row to the
 * subclass's convert. The layout comes either from the fixed id given at construction or, with a
 * MultiTypeSupport, from the view type, which is itself the layout id that support returned. When
 * a click listener is set, each bound row's click is reported with its position in the data list.
 */
package com.altador.framework.recycleview.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Adapter over a list: inflates one layout (or the per-item layout of a MultiTypeSupport),
 * binds each item in convert and reports item clicks with the data position.
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    private LayoutInflater mInflater;
    private int mLayoutId;
    /**
     * This is null when the single-layout constructor was used.
     */
    private MultiTypeSupport<T> mMultiTypeSupport;
    private OnItemClickListener mItemClickListener;

    public CommonRecyclerAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        this.mData = data;
        this.mLayoutId = layoutId;
        this.mInflater = LayoutInflater.from(context);
    }

    public CommonRecyclerAdapter(Context context, List<T> data, MultiTypeSupport<T> multiTypeSupport) {
        // The -1 id is never inflated, because with a MultiTypeSupport onCreateViewHolder takes
        // the layout from the view type instead.
        this(context, data, -1);
        this.mMultiTypeSupport = multiTypeSupport;
    }

    @Override
    public int getItemViewType(int position) {
        if (mMultiTypeSupport != null) {
            // The returned layout id becomes the view type, so onCreateViewHolder receives it back
            // as the layout to inflate.
            return mMultiTypeSupport.getLayoutId(mData.get(position), position);
        }
        return super.getItemViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // with a MultiTypeSupport the view type is the layout id; subclasses may use other
        // view types (e.g. the position) and still get the single layout
        int layoutId = mMultiTypeSupport != null ? viewType : mLayoutId;
        View itemView = mInflater.inflate(layoutId, parent, false);
        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        if (mItemClickListener != null) {
            // The listener is set again at every bind and replaces the row's previous one, so the
            // click reports the position of the most recent bind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mItemClickListener.onItemClick(position);
                }
            });
        }
        // The data list must hold this position; the item is read with no range check.
        convert(holder, position, mData.get(position));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty rather than failing.
        return mData == null ? 0 : mData.size();
    }

    /**
     * Item at a data position (used by the framework's list views).
     */
    public T getItem(int position) {
        // There is no range or null check; an index outside the list fails in List.get.
        return mData.get(position);
    }

    protected abstract void convert(ViewHolder holder, int position, T item);

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
}
