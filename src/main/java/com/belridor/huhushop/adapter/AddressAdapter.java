/*
 * Binds each consignee address into a list row, showing the address, its detail line, and one text
 * that joins the name, a gender label and the phone number.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;

import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.List;

public class AddressAdapter extends CommonRecyclerAdapter<ReceiverAddrListBean.ConsigneeListBean> {


    public AddressAdapter(Context context, List<ReceiverAddrListBean.ConsigneeListBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    protected void convert(ViewHolder holder, int position, ReceiverAddrListBean.ConsigneeListBean consigneeListBean) {
        // The label starts as the male form, and any sex code other than 1, including 0, switches
        // it to the female form.
        String gender="(男士)";
        if (consigneeListBean.getConsigneeSex()!=1){
            gender="(女士)";
        }
        // The third line is name, label, two spaces, then phone, e.g. "name(男士)  phone"; each
        // setter returns the holder, which lets the calls chain.
        holder.setText(R.id.tv_point,consigneeListBean.getAddress())
                .setText(R.id.tv_address,consigneeListBean.getAddressDetail())
                .setText(R.id.tv_name_and_phone,consigneeListBean.getConsigneeName()+gender+"  "+
                        consigneeListBean.getConsigneeTele());

    }
}
