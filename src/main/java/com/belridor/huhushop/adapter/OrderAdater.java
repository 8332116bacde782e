/*
 * Binds order rows: convert hides every action button, shows the one matching the order status,
 * sums item quantities, and fills a nested vertical list with at most four order details. The
 * constructor keeps the list it was given in orderListBeans, and setOrderListBeans refills that
 * same list and refreshes. Pay and rebuy taps start PayActivity or ShopStoreActivity through a
 * cast to MainActivity, so the context must be a MainActivity. Cancel, urge and confirm taps go to
 * the ItmeViewClick listener with the row position and an action label, and are dropped when no
 * listener is set.
 */
package com.belridor.huhushop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belridor.huhushop.MainActivity;
import com.belridor.huhushop.R;
import com.belridor.huhushop.bean.OrderFragmentBean;
import com.belridor.huhushop.home.view.activity.ShopStoreActivity;
import com.belridor.huhushop.oreder.view.activity.PayActivity;
import com.altador.framework.recycleview.adapter.CommonRecyclerAdapter;
import com.altador.framework.recycleview.adapter.GlideImageLoader;
import com.altador.framework.recycleview.adapter.ViewHolder;

import java.util.ArrayList;
import java.util.List;

public class OrderAdater extends CommonRecyclerAdapter<OrderFragmentBean.OrderListBean> {

    public OrderAdater(Context context, List<OrderFragmentBean.OrderListBean> data, int layoutId) {
        super(context, data, layoutId);
        // Keeps a reference to the list passed in. getOrderListBeans returns this same object, and
        // setOrderListBeans changes it in place.
        orderListBeans = data;

    }
    List<OrderFragmentBean.OrderListBean> orderListBeans;

    public List<OrderFragmentBean.OrderListBean> getOrderListBeans() {
        return orderListBeans;
    }

    /**
     * The new orders are copied into the list the base adapter binds from.
     */
    public void setOrderListBeans(List<OrderFragmentBean.OrderListBean> orderListBeans) {
        // The argument is copied before the clear. If the caller passes this adapter's own list,
        // as returned by getOrderListBeans, clearing first would empty it and addAll would then
        // add nothing.
        List<OrderFragmentBean.OrderListBean> newBeans = new ArrayList<>(orderListBeans);
        this.orderListBeans.clear();
        this.orderListBeans.addAll(newBeans);
        notifyDataSetChanged();
    }

    @Override
    protected void convert(ViewHolder holder, int position, OrderFragmentBean.OrderListBean data) {
        // merchantInfo supplies the header logo and name. All five buttons are then hidden because
        // rows are recycled, and the switch below reveals at most one of them.
        OrderFragmentBean.OrderListBean.MerchantInfoBean merchantInfo = data.getMerchantInfo();
        //按钮显示
        holder.setViewVisibility(R.id.tv_pay, View.GONE);//等待支付
        holder.setViewVisibility(R.id.tv_cancle_order, View.GONE);//取消订单
        holder.setViewVisibility(R.id.tv_rebuy_shop, View.GONE);//再次购买
        holder.setViewVisibility(R.id.tv_cuidan, View.GONE);//催单
        holder.setViewVisibility(R.id.tv_quren_shouhuo, View.GONE);//商家已送达===确认收货
        int status = data.getOrderStatus();
        String orderStatus = "";
        // Statuses 3 and 4 both offer urging, and 7 to 10 all show as cancelled with rebuy. A
        // status outside 1 to 10 leaves the status text empty and every button hidden.
        switch (status) {
            case 1://1 待付款
                orderStatus = "等待支付";
                holder.setViewVisibility(R.id.tv_pay, View.VISIBLE);//显示支付按钮
                break;
            case 2://等待接单
                orderStatus = "等待接单";
                holder.setViewVisibility(R.id.tv_cancle_order, View.VISIBLE);//显示取消订单按钮
                break;
            case 3://等待配送
                orderStatus = "等待配送";
                holder.setViewVisibility(R.id.tv_cuidan, View.VISIBLE);//催单
                break;
            case 4://配送中
                orderStatus = "配送中";
                holder.setViewVisibility(R.id.tv_cuidan, View.VISIBLE);//催单
                break;
            case 5://商家已送达
                orderStatus = "已送达";
                holder.setViewVisibility(R.id.tv_quren_shouhuo, View.VISIBLE);//确认收货
                break;
            case 6://订单已完成
                orderStatus = "订单已完成";
                holder.setViewVisibility(R.id.tv_rebuy_shop, View.VISIBLE);//再次购买
                break;
            case 10://订单已取消
            case 7:
            case 8:
            case 9:
                orderStatus = "订单已取消";
                holder.setViewVisibility(R.id.tv_rebuy_shop, View.VISIBLE);//订单已取消===再次购买
                break;
        }
        // This sums quantities, not prices: details with quantities 2 and 3 give "共 5件商品",
        // followed by the order's pay amount.
        int payMenoy = 0;
        List<OrderFragmentBean.OrderListBean.OrderDetailListBean> orderDetailList = data.getOrderDetailList();
        for (OrderFragmentBean.OrderListBean.OrderDetailListBean orderDetailBean : orderDetailList) {
            payMenoy += orderDetailBean.getQuantity();
        }
        holder.setImageByUrl(R.id.iv_shop_icon, new GlideImageLoader(merchantInfo.getLogoUrl()))
                .setText(R.id.tv_shop_name, merchantInfo.getMerchantName())
                .setText(R.id.tv_oder_status, orderStatus)
                .setText(R.id.order_money, "共 " + payMenoy + "件商品，实付¥" + data.getPayAmount());
        // A new layout manager and a new inner adapter are set on every bind, so the nested list
        // always shows this row's order.
        RecyclerView recy_shop_list = holder.getView(R.id.recy_shop_list);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        recy_shop_list.setLayoutManager(linearLayoutManager);
        OrderAdaterInerAdapter orderAdaterInerAdapter;
        List orderDetailLists = data.getOrderDetailList();
        List orderDetailLisList = new ArrayList<>();
        // Only the first four details are listed, so an order with 6 details shows items 0 to 3
        // and one with 3 details shows all 3. The total count above still uses every detail.
        if (orderDetailLists.size() > 4) {
            for (int i = 0; i < 4; i++) {
                orderDetailLisList.add(orderDetailLists.get(i));
            }
        } else {
            orderDetailLisList.addAll(orderDetailLists);
        }
        orderAdaterInerAdapter = new OrderAdaterInerAdapter(mContext, orderDetailLisList, R.layout.item_orderframent_iner_layout);
        recy_shop_list.setAdapter(orderAdaterInerAdapter);

        // Listeners are replaced on every bind and capture this row's data and position. The pay
        // screen receives the order id, amount, timeout and deduction as strings, and its goods
        // count is the number of detail rows, not the summed quantity.
        holder.getView(R.id.tv_pay).setOnClickListener(new View.OnClickListener() {//订单支付
            @Override
            public void onClick(View v) {
                Bundle arguments = new Bundle();
                arguments.putString("订单Id", data.getOrderId() + "");
                arguments.putString("订单金额", data.getPayAmount() + "");
                arguments.putString("订单超时时间", data.getOverTime());
                arguments.putString("订单支付说明", "呼呼身边订单");
                arguments.putString("商店名字", data.getMerchantInfo().getMerchantName());
                arguments.putString("商品个数", data.getOrderDetailList().size() + "");
                arguments.putString("youhui", data.getDeductionAmount() + "");
                ((MainActivity) mContext).startActivity(PayActivity.class, arguments);
            }
        });
        // Cancel, urge and confirm do no work here themselves. They only report the position and a
        // label to mItmeViewClick, which may be null.
        holder.getView(R.id.tv_cancle_order).setOnClickListener(new View.OnClickListener() {//取消订单
            @Override
            public void onClick(View v) {
                if (mItmeViewClick != null) {
                    mItmeViewClick.ViewClick(position, "取消订单");
                }
            }
        });
        // Rebuy opens the merchant's shop page, keyed by its merchant id.
        holder.getView(R.id.tv_rebuy_shop).setOnClickListener(new View.OnClickListener() {//再次购买
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("商户ID", data.getMerchantInfo().getMerchantId());
                ((MainActivity) mContext).startActivity(ShopStoreActivity.class, bundle);
            }
        });
        holder.getView(R.id.tv_cuidan).setOnClickListener(new View.OnClickListener() {//催单
            @Override
            public void onClick(View v) {
                if (mItmeViewClick != null) {
                    mItmeViewClick.ViewClick(position, "我要催单");
                }

            }
        });
        holder.getView(R.id.tv_quren_shouhuo).setOnClickListener(new View.OnClickListener() {//确认收货
            @Override
            public void onClick(View v) {

                if (mItmeViewClick != null) {
                    mItmeViewClick.ViewClick(position, "确认收货");
                }

            }
        });
    }


    /**
     * Set by the host through setItmeViewClick and checked for null before each callback.
     */
    private ItmeViewClick mItmeViewClick;

    public void setItmeViewClick(ItmeViewClick itmeViewClick) {
        mItmeViewClick = itmeViewClick;
    }

    /**
     * Receives the row position and one of the action labels 取消订单, 我要催单 or 确认收货.
     */
    public interface ItmeViewClick {
        void ViewClick(int position, String OrderStatus);
    }
}
