/*
 * Binds red-envelope income and spending records, showing the transaction content, a signed amount
 * and the formatted transaction time.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.widget.TextView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.MyHbSyBean;
import com.belridor.huhushop.utils.DateUtils;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class My_HbSyAdapter extends CommonRecyclerAdapter<MyHbSyBean.DataBean.DetailListBean> {

    public My_HbSyAdapter(Context context, List<MyHbSyBean.DataBean.DetailListBean> data, int layoutId) {
        super(context, data, layoutId);

    }

    @Override
    protected void convert(ViewHolder holder, int position, MyHbSyBean.DataBean.DetailListBean data) {
        TextView tv_phone = holder.getView(R.id.tv_phone);
        String dateToStringMiao;
        // A new DateUtils is created on each bind to format the transaction time, which is then
        // shown in the tv_phone view.
        DateUtils dateUtils = new DateUtils();
        dateToStringMiao = dateUtils.getDateToStringMiao(data.getTransactionTime());
        String money;
        // The sign comes only from inoutType: 1 adds a + prefix and any other value adds a -
        // prefix, so an amount of 5.00 with type 2 shows "-5.00".
        if (data.getInoutType()==1){
            money="+"+data.getAmount();
        }else {
            money="-"+data.getAmount();
        }
        holder.setText(R.id.tv_name, data.getTransactionContent())//交易内容
                .setText(R.id.tv_money,money )//金额
                .setText(R.id.tv_phone, dateToStringMiao);//交易时间
    }
}
