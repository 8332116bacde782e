/*
 * Callback that CommonRecyclerAdapter fires when a bound row is clicked.
 */
package com.altador.framework.recycleview.adapter;

/**
 * Item click of a CommonRecyclerAdapter; position is the index in the adapter's data list.
 */
public interface OnItemClickListener {
    void onItemClick(int position);
}
