/*
 * Wraps one item view and remembers each child found by id, so repeated getView calls with the
 * same id search the layout only once.
 */
package com.altador.framework.widget.marqueeview.base;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

/**
 * Holder of one item view of a marquee adapter; caches looked-up views.
 */
public class ViewHolder {

    private final View mConvertView;
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View convertView) {
        this.mConvertView = convertView;
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // Unchecked: the caller's target type decides the cast, and a mismatch fails with
        // ClassCastException where the result is assigned.
        return (T) view;
    }

    public ViewHolder setText(int viewId, String text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }
}
