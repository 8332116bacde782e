/*
 * Feeds plain strings to a marquee view, binding each string unchanged into the TextView of
 * item_simple_text.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.altador.framework.widget.marqueeview.base.CommonAdapter;
import com.altador.framework.widget.marqueeview.base.ViewHolder;

import java.util.List;

public class SimpleTextAdapter extends CommonAdapter<String> {

    public SimpleTextAdapter(Context context, List<String> data) {
        // This base constructor takes the layout before the data list, unlike the recycler
        // adapters in this package.
        super(context, R.layout.item_simple_text, data);
    }

    @Override
    protected void convert(ViewHolder holder, String s, int i) {
        TextView tv = (TextView) holder.getView(R.id.tv);
        tv.setText(s);
    }
}
