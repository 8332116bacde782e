/*
 * Page source for BannerView, which maps every pager position to 0..getCount()-1 before calling
 * it.
 */
package com.altador.framework.bannerview;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the pages of a BannerView.
 */
public abstract class BannerAdapter {

    /**
     * Read only in setAdapter and BannerView.notifyDataSetChanged. A count of 0 or 1 turns off
     * repeating and the dots.
     */
    public abstract int getCount();

    /**
     * The page view for a position in 0..getCount()-1.
     */
    public abstract View getView(ViewGroup container, int position);

    /**
     * Text shown under the banner for a position; empty for none.
     */
    public String getBannerDesc(int position) {
        return "";
    }
}
