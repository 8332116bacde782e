/*
 * Specialises the marquee base adapter for a single item layout. createItemView inflates
 * mLayoutId, and bindItem forwards to the subclass's convert.
 */
package com.altador.framework.widget.marqueeview.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Marquee adapter with one item layout; subclasses fill each item in convert.
 */
public abstract class CommonAdapter<T> extends MultiItemTypeAdapter<T> {

    private final int mLayoutId;

    public CommonAdapter(Context context, int layoutId, List<T> datas) {
        super(context, datas);
        this.mLayoutId = layoutId;
    }

    @Override
    protected View createItemView(ViewGroup parent) {
        // The parent supplies layout parameters, while attachToRoot false leaves adding the view
        // to the caller.
        return LayoutInflater.from(mContext).inflate(mLayoutId, parent, false);
    }

    @Override
    protected void bindItem(ViewHolder holder, T item, int position) {
        convert(holder, item, position);
    }

    protected abstract void convert(ViewHolder holder, T item, int position);
}
