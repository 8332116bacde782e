/*
 * Adds the given spacing around every item, split across its sides.
 */
package com.altador.framework.recycleview.flowlayout;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Puts the given space (px) between items: half of it on each side of every item.
 */
public class SpaceItemDecoration extends RecyclerView.ItemDecoration {

    private final int mSpace;

    public SpaceItemDecoration(int space) {
        this.mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int half = mSpace / 2;
        // An odd space is split so the sides add up to it. For example, 5 gives 2 on the left and
        // top and 3 on the right and bottom, so neighbours end up 5 apart.
        outRect.set(half, half, mSpace - half, mSpace - half);
    }
}
