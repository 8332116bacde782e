/*
 * Lists map search points of interest with their name and address, and marks the first row as the
 * selected one.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.widget.TextView;

import com.baidu.mapapi.search.core.PoiInfo;
import com.belridor.huhushop.R;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class MapPoiInfoAdapter extends CommonRecyclerAdapter<PoiInfo> {

    public MapPoiInfoAdapter(Context context, List<PoiInfo> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, PoiInfo data) {
        TextView name = holder.getView(R.id.tv_point_name);
        // Only position 0 gets the red name and the ring_y image. Every other row is reset to grey
        // and ring_n, which also clears the marking when a recycled row moves away from position
        // 0.
        if (position == 0) {
            name.setTextColor(mContext.getResources().getColor(R.color.red));
            holder.setImageResource(R.id.iv_isselect, R.mipmap.ring_y);
        } else {
            holder.setImageResource(R.id.iv_isselect, R.mipmap.ring_n);
            name.setTextColor(mContext.getResources().getColor(R.color.color_ff999999));
        }
        holder.setText(R.id.tv_point_name, data.name).setText(R.id.tv_point_address, data.address);
    }
}
