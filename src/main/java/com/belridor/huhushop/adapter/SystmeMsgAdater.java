/*
 * Supplies SystmeMsgBean items to a RecyclerView with the layout given to the constructor; convert
 * binds no fields, so each row shows the inflated layout exactly as it is.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.bean.SystmeMsgBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

/**
 * 描述：系统消息
 */

public class SystmeMsgAdater extends CommonRecyclerAdapter<SystmeMsgBean> {
    public SystmeMsgAdater(Context context, List<SystmeMsgBean> data, int layoutId) {
        super(context, data, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int i, SystmeMsgBean o) {

    }
}
