/*
 * An adapter over a list of strings whose convert binds nothing, so every row shows only the
 * static content of its layout.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class CjHbAdapter extends CommonRecyclerAdapter<String> {


    public CjHbAdapter(Context context, List<String> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, String cri) {

    }
}
