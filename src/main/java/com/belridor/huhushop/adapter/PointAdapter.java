/*
 * Lists place suggestions from the Baidu map search SDK, one row per SuggestionInfo.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.baidu.mapapi.search.sug.SuggestionResult;
import com.belridor.huhushop.R;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class PointAdapter extends CommonRecyclerAdapter<SuggestionResult.SuggestionInfo> {


    public PointAdapter(Context context, List<SuggestionResult.SuggestionInfo> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, SuggestionResult.SuggestionInfo item) {
        // The suggestion's key is the title, its address the second line, and its tag goes in the
        // tv_km field; the fields are read directly, with no getters.
        holder.setText(R.id.tv_title,item.key)
                .setText(R.id.tv_address,item.address)
                .setText(R.id.tv_km,item.tag);
    }
}
