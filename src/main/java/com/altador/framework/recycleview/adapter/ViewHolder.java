/*
 * Row holder that looks each child view up by id once and caches it for later binds of the same
 * row. The setters are built on getView and return the holder, so a bind can chain several of
 * them.
 */
package com.altador.framework.recycleview.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * RecyclerView holder that caches looked-up views; the setters return this for chaining.
 */
public class ViewHolder extends RecyclerView.ViewHolder {

    /**
     * This maps a view id to the child found for it within itemView.
     */
    private final SparseArray<View> mViews = new SparseArray<>();

    public ViewHolder(View itemView) {
        super(itemView);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A missing id is stored as null, so it is looked up again on the next call.
            mViews.put(viewId, view);
        }
        // The cast is unchecked; if the view is not of the type the caller expects, the failure
        // shows up where the result is used.
        return (T) view;
    }

    public ViewHolder setText(int viewId, CharSequence text) {
        TextView textView = getView(viewId);
        textView.setText(text);
        return this;
    }

    public ViewHolder setViewVisibility(int viewId, int visibility) {
        getView(viewId).setVisibility(visibility);
        return this;
    }

    public ViewHolder setImageResource(int viewId, int resourceId) {
        ImageView imageView = getView(viewId);
        imageView.setImageResource(resourceId);
        return this;
    }

    public ViewHolder setImageByUrl(int viewId, GlideImageLoader imageLoader) {
        ImageView imageView = getView(viewId);
        imageLoader.displayImage(imageView);
        return this;
    }
}
