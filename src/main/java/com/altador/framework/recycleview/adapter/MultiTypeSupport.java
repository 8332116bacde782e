/*
 * Maps an item and its position to the layout id that CommonRecyclerAdapter inflates for it.
 */
package com.altador.framework.recycleview.adapter;

/**
 * Chooses the item layout per item; the returned layout id is used as the view type.
 */
public interface MultiTypeSupport<T> {
    int getLayoutId(T item, int position);
}
