/*
 * Feeds a fixed list of prebuilt page views to a ViewPager: a page's view is added to the
 * container when it is instantiated and removed when it is destroyed, and the view itself serves
 * as the page key.
 */
package com.belridor.huhushop.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public class SearchResultAdapter extends PagerAdapter {
    private List<View> pagerList;
    public SearchResultAdapter(List<View> pagerList){
        this.pagerList = pagerList;
    }
    @Override
    public int getCount() {
        // A null list yields zero pages instead of throwing.
        return pagerList!=null?pagerList.size():0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;//当前View对于该实例

    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        container.addView(pagerList.get(position));
        return pagerList.get(position);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(pagerList.get(position));
    }
}
