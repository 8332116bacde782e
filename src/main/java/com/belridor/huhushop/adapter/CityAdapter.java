/*
 * Shows each city name with its initial letter as a header, and makes the header visible only on
 * rows whose getFirst() is true, so each letter appears once above its group.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.view.View;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.CityListBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class CityAdapter extends CommonRecyclerAdapter<CityListBean.CityData> {


    public CityAdapter(Context context, List<CityListBean.CityData> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, CityListBean.CityData cityListBean) {
        // GONE rather than INVISIBLE takes away the header's space; visibility is set on every
        // bind because recycled rows would otherwise keep the previous row's state.
        holder.setText(R.id.tv_item_city_name,cityListBean.getCityName()).setText(R.id.tv_type,cityListBean.getInitial())
        .setViewVisibility(R.id.tv_type,cityListBean.getFirst()?View.VISIBLE:View.GONE);
    }
}
