/*
 * Shows each saved search-history entry by putting its shop name into the row's text view.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.SeachHistoryShop;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class FlowAdapter extends CommonRecyclerAdapter<SeachHistoryShop> {

    public FlowAdapter(Context context, List<SeachHistoryShop> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, SeachHistoryShop s) {
        // Only the shop name is bound; no other field of the entry appears in the row.
        holder.setText(R.id.tv_seach_name,s.getShopName());
    }
}
