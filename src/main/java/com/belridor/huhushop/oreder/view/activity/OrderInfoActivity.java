/*
 * Shows one order's details in a list, with a header for status, action buttons and the shop name,
 * and a footer for amount, delivery, order code, creation time and payment type. The order id
 * comes from the launching intent, and initData asks the presenter for that order.
 * showOrderInfoResult then fills the list, stores the result and picks the status text and button
 * labels. Button clicks act on the button's current label, so each action depends on the labels
 * that the last result set. Actions that read the stored result need a result to have arrived
 * first.
 */
package com.belridor.huhushop.oreder.view.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.OrderInfoAdapter;
import com.belridor.huhushop.adapter.OrderInfoOrderTimesAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.OrdeInfoBean;
import com.belridor.huhushop.bean.OrderTimeBean;
import com.belridor.huhushop.event.OrderStatusChangeEvnet;
import com.belridor.huhushop.home.view.activity.ShopStoreActivity;
import com.belridor.huhushop.oreder.contract.OrderInfoContract;
import com.belridor.huhushop.oreder.presenter.OrderInfoPresenter;
import com.belridor.huhushop.utils.CallDialog;
import com.altador.framework.base.BaseEvent;
import com.altador.framework.dialog.AlertDialog;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapRecyclerView;
import com.altador.framework.utils.LoadingDialogUtils;
import com.altador.framework.utils.ScreenUtils;
import com.altador.framework.utils.TimeUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public class OrderInfoActivity extends BaseHHSActivity<OrderInfoPresenter> implements OrderInfoContract.OrderInfoView, View.OnClickListener {
    /**
     * Read from the intent under the key "订单Id"; it is used for loading the order and for
     * confirming receipt.
     */
    private String mOrderId;
    @InjectPresenter
    OrderInfoPresenter mOrderInfoPresenter;
    @BindView(R.id.wrap_reclyce)
    WrapRecyclerView mWrapReclyce;
    private OrderInfoAdapter mOrderInfoAdapter;
    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    List<OrdeInfoBean.OrderDetailListBean> mData = new ArrayList<>();
    private TextView tv_order_status, tv_order_des, btn_gry, btn_green, tv_shopstore_name,
            tv_order_mony, tv_peison_ren, tv_peison_address, tv_peison_type
            , tv_order_code, tv_order_cratertime, tv_order_paytype;
    /**
     * Null until the first result arrives; the call icon checks it, but the other handlers read it
     * directly.
     */
    private OrdeInfoBean mOrdeInfoResult;

    @Override
    protected void netErroRefresh() {
        // A retry after a network error repeats the same request for the same order id.
        initData(null);
    }

    @Override
    protected void parseIntent(Bundle bundle) {
        mOrderId = bundle.getString("订单Id");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("订单详情").build();
    }

    @Override
    protected void initView() {
        mWrapReclyce.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is built on the still-empty mData; showOrderInfoResult fills that list
        // later.
        mOrderInfoAdapter = new OrderInfoAdapter(this, mData, R.layout.item_ordeinfo_layout);
        mWrapReclyce.setAdapter(mOrderInfoAdapter);
        //------头部
        View view = LayoutInflater.from(this).inflate(R.layout.ordeinfo_head_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_order_status = view.findViewById(R.id.tv_order_status);
        // Tapping the status text opens the dialog that lists the order's progress times.
        tv_order_status.setOnClickListener(this);
        btn_gry = view.findViewById(R.id.btn_gry);
        btn_gry.setOnClickListener(this);
        btn_green = view.findViewById(R.id.tv_btn_green);
        btn_green.setOnClickListener(this);
        tv_order_des = view.findViewById(R.id.tv_order_des);
        tv_shopstore_name = view.findViewById(R.id.tv_shopstore_name);
        view.findViewById(R.id.iv_call).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOrdeInfoResult != null)
                    CallDialog.getInstance().showCallPhone(mOrdeInfoResult.getMerchantInfo().getContactTel());
            }
        });
        mWrapReclyce.addHeaderView(view);
        //-----尾部
        View foot_view = LayoutInflater.from(this).inflate(R.layout.ordeinfo_foot_layout, null);
        foot_view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        tv_order_mony = foot_view.findViewById(R.id.tv_order_mony);
        tv_peison_ren = foot_view.findViewById(R.id.tv_peison_ren);
        tv_peison_address = foot_view.findViewById(R.id.tv_peison_address);
        tv_peison_type = foot_view.findViewById(R.id.tv_peison_type);
        tv_order_code = foot_view.findViewById(R.id.tv_order_code);
        // The copy-order-code view gets a listener whose body does nothing.
        foot_view.findViewById(R.id.tv_copy_order_code).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        tv_order_cratertime = foot_view.findViewById(R.id.tv_order_cratertime);
        tv_order_paytype = foot_view.findViewById(R.id.tv_order_paytype);
        mWrapReclyce.addFooterView(foot_view);
    }

    @ShowLoadPage
    @Override
    protected void initData(Bundle savedInstanceState) {
        mOrderInfoPresenter.getOrdeInfo(this, mOrderId);
    }

    @Override
    public void onLoading() {
        LoadingDialogUtils.getInstance().show();
    }

    @Override
    public void onError(Exception e) {
        showErroPage();
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_orderinfo;
    }

    @Override
    public void showOrderInfoResult(OrdeInfoBean ordeInfoResult) {
        mOrdeInfoResult = ordeInfoResult;
        // The list is cleared before adding so that a refresh replaces the items instead of
        // appending to them.
        mData.clear();
        mData.addAll(ordeInfoResult.getOrderDetailList());
        mOrderInfoAdapter.notifyDataSetChanged();
        // Called only after the data is in place.
        isNetRequestOk();
        //订单状态显示
        String status = "";
        // All optional header views are hidden first, so nothing left over from an earlier status
        // stays visible. If the status is not 1 to 10, both buttons stay hidden and the status
        // text is empty.
        btn_green.setVisibility(View.GONE);
        btn_gry.setVisibility(View.GONE);
        tv_order_des.setVisibility(View.GONE);
        switch (ordeInfoResult.getOrderStatus()) {
            case 1:
                status = "等待支付";
                btn_green.setVisibility(View.VISIBLE);
                btn_green.setText("立即支付");
                btn_gry.setVisibility(View.VISIBLE);
                btn_gry.setText("取消订单");
                tv_order_des.setVisibility(View.VISIBLE);
                // This is the fallback text. If either time fails to parse, the message still says
                // 30 minutes.
                String datePoor = "30分钟";
                try {
                    Date overTime = TimeUtil.DATE_FORMAT_ABS.parse(ordeInfoResult.getOverTime());
                    // The current time is formatted to text and parsed back with the same format
                    // as the order's timeout, so both dates are compared at the same precision.
                    String stringTime = TimeUtil.getTime(System.currentTimeMillis());
                    Date nowDate = TimeUtil.DATE_FORMAT_ABS.parse(stringTime);
                    datePoor = TimeUtil.getDatePoor(overTime, nowDate);
                    Log.e("initView: ", datePoor);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String msg = "请在" + datePoor + "之内完成支付，超时将自动取消。";
                SpannableString spannableString = new SpannableString(msg);
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(Color.parseColor("#4297FF"));
                // Characters 2 to 3 are colored. "请在" takes indices 0 and 1, so the span covers
                // the first two characters of datePoor, for example "30" in "30分钟".
                spannableString.setSpan(colorSpan, 2, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // When the computed difference is the text "已超时订单", a cancellation notice is shown
                // instead of the payment prompt.
                if (datePoor.equals("已超时订单"))
                    tv_order_des.setText("订单超时已取消");
                else
                    tv_order_des.setText(spannableString);
                break;
            case 2:
                status = "等待接单";
                btn_gry.setVisibility(View.VISIBLE);
                btn_gry.setText("取消订单");
                break;
            case 3:
                status = "等待配送";
                btn_gry.setVisibility(View.VISIBLE);
                btn_gry.setText("我要催单");
                break;
            case 4:
                status = "配送中";
                btn_gry.setVisibility(View.VISIBLE);
                btn_gry.setText("我要催单");
                break;
            case 5:
                status = "商品已送达";
                btn_green.setVisibility(View.VISIBLE);
                btn_green.setText("确认收货");
                break;
            case 6:
                status = "订单已完成";
                btn_gry.setVisibility(View.VISIBLE);
                btn_gry.setText("再来一单");
                break;
            case 7:
            case 8:
            case 9:
            case 10:
                status = "订单已取消";
                // Codes 7 to 10 all show as cancelled, but only 8 adds the note that the merchant
                // cancelled and the money was returned.
                if (ordeInfoResult.getOrderStatus() == 8) {
                    tv_order_des.setText("商家取消订单(资金原路退回）");
                    tv_order_des.setVisibility(View.VISIBLE);
                }
                btn_gry.setVisibility(View.VISIBLE);
                btn_gry.setText("再来一单");
                break;
        }
        tv_order_status.setText(status);
        tv_shopstore_name.setText(ordeInfoResult.getMerchantInfo().getMerchantName());
        tv_order_mony.setText("¥" + ordeInfoResult.getPayAmount());
        tv_peison_ren.setText(ordeInfoResult.deliveryName);
        tv_peison_address.setText(ordeInfoResult.consigneeAddr);
        tv_peison_type.setText("商家配送");
        // Concatenating with an empty string turns the order id into text for setText.
        tv_order_code.setText("" + ordeInfoResult.getOrderId());
        tv_order_cratertime.setText(ordeInfoResult.getCreateTime());
        // Pay type 1 shows Alipay, 2 shows WeChat and 3 shows wallet. Any other value shows
        // nothing.
        tv_order_paytype.setText(ordeInfoResult.payType == 1 ? "支付宝" : ordeInfoResult.payType == 2 ? " 微信" : ordeInfoResult.payType == 3 ? "钱包" : "");
    }

    @Override
    public void cancelOrderonFail(Exception e) {
        showToast("取消订单失败");
    }

    @Override
    public void cancelOrderSuccess() {
        // This posts the event type that onEvent handles by reloading. Once received, the screen
        // refreshes to the cancelled state.
        EventBus.getDefault().post(new OrderStatusChangeEvnet());
    }

    @Override
    public void 确认收货成功() {
        // Only a toast is shown here; the status on screen is not reloaded.
        showToast("成功收货");
    }

    @Override
    public void onEvent(BaseEvent baseEvent) {
        super.onEvent(baseEvent);
        // Events of other types are left to the base class.
        if (baseEvent instanceof OrderStatusChangeEvnet) {
            initData(null);
        }
    }

    @Override
    public void onClick(View view) {
        // A view that is not a TextView, or has no text, leaves this empty, so none of the label
        // checks match.
        String orderStatus = "";
        TextView tv = null;
        if (view instanceof TextView) {
            tv = (TextView) view;
        }
        if (tv != null) {
            orderStatus = tv.getText().toString();
        }
        // The action is chosen by view id and then by the view's current label. For example,
        // btn_gry reading "我要催单" (status 3 or 4) only shows a toast.
        switch (view.getId()) {
            case R.id.tv_order_status:
                showOrderStatusDailog();
                break;
            case R.id.btn_gry:
                if ("取消订单".equals(orderStatus))
                    showCancelOrderDialog();
                else if ("我要催单".equals(orderStatus))
                    showToast("催单成功");
                else if ("再来一单".equals(orderStatus))
                    reBuyOrder();
                break;
            case R.id.tv_btn_green:
                if ("立即支付".equals(orderStatus))
                    gotoPay();
                else if ("确认收货".equals(orderStatus))
                    mOrderInfoPresenter.确认收货(this, mOrderId);
                break;
        }
    }

    /**
     * Builds the progress timeline from the loaded order's timestamps and shows it in a bottom
     * sheet. Stages with an empty time are left out.
     */
    private void showOrderStatusDailog() {
        ArrayList<OrderTimeBean> orderTimeBeans = new ArrayList<>(6);
        // A LinkedHashMap keeps the stages in insertion order, so the dialog lists them from
        // payment to finish or cancellation.
        Map<String, String> keyvalue = new LinkedHashMap<>();
        keyvalue.put("支付成功", mOrdeInfoResult.getPayTime());
        keyvalue.put("商家已接单", mOrdeInfoResult.getReceiveTime());
        keyvalue.put("配送中", mOrdeInfoResult.getDeliveryTime());
        // This reuses the "配送中" key. When an arrival time exists, it replaces the delivery time in
        // that entry, which keeps its third position. No separate row is added.
        if (!TextUtils.isEmpty(mOrdeInfoResult.getArriveTime()))
            keyvalue.put("配送中", mOrdeInfoResult.getArriveTime());
        keyvalue.put("订单已完成", mOrdeInfoResult.getFinishTime());
        keyvalue.put("订单取消", mOrdeInfoResult.getCancelTime());

        Set<Map.Entry<String, String>> entrySet = keyvalue.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            String time = entry.getValue();
            if (TextUtils.isEmpty(time))
                continue;
            OrderTimeBean orderTimeBean = new OrderTimeBean(entry.getKey(), entry.getValue());
            orderTimeBeans.add(orderTimeBean);
        }
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_order_times_layout)
                .setGravity(Gravity.BOTTOM)
                .setFullWidth()
                .create();
        // The dialog view is looked up by id and cast to RecyclerView, so the layout must contain
        // a RecyclerView under that id.
        RecyclerView wrapRecyclerView = (RecyclerView) alertDialog.getView(R.id.recycle_ordertimes);
        wrapRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        wrapRecyclerView.setAdapter(new OrderInfoOrderTimesAdapter(this, orderTimeBeans, R.layout.dialog_item_times));
        alertDialog.show();
    }

    private void showCancelOrderDialog() {
        // Width is 80% of the screen width; on a 1080-pixel-wide screen that is 864 pixels.
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setContentView(R.layout.dialog_hiht_layout)
                .setGravity(Gravity.CENTER)
                .setWidthAndHeight((int) (ScreenUtils.getScreenWidth(this) * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT)
                .create();
        TextView textView = (TextView) alertDialog.getView(R.id.tv_msg);
        textView.setText("确定取消订单？");
        TextView cancel = (TextView) alertDialog.getView(R.id.tv_cancle);
        // The label "取消订单" is placed on the tv_cancle view, and it is the one that actually
        // cancels. tv_ok is labeled "先等等" and only closes the dialog.
        cancel.setText("取消订单");
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The request is sent before the dialog is dismissed. The outcome comes back
                // through cancelOrderSuccess or cancelOrderonFail.
                cancelOrder();
                alertDialog.dismiss();
            }
        });
        TextView ok = (TextView) alertDialog.getView(R.id.tv_ok);
        ok.setText("先等等");
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        alertDialog.show();
    }

    private void reBuyOrder() {
        Bundle bundle = new Bundle();
        // The merchant id from the loaded order lets the shop screen open on the same store.
        bundle.putInt("商户ID", mOrdeInfoResult.getMerchantInfo().getMerchantId());
        startActivity(ShopStoreActivity.class, bundle);
    }

    private void cancelOrder() {
        mOrderInfoPresenter.cancelOrder(this, "" + mOrdeInfoResult.getOrderId());
    }

    /**
     * Hands the loaded order's id, amount, timeout, discount, shop name and item count to
     * PayActivity as strings in a Bundle. Numbers are turned into text with the "" + prefix.
     */
    private void gotoPay() {
        Bundle bundle = new Bundle();
        bundle.putString("订单Id", "" + mOrdeInfoResult.getOrderId());
        bundle.putString("订单金额", "" + mOrdeInfoResult.getPayAmount());
        bundle.putString("订单超时时间", mOrdeInfoResult.getOverTime());
        bundle.putString("订单支付说明", "呼呼身边订单");
        mOrdeInfoResult.getMerchantInfo().getMerchantName();
        bundle.putString("youhui", "" + mOrdeInfoResult.getDeductionAmount());
        bundle.putString("商店名字", mOrdeInfoResult.getMerchantInfo().getMerchantName());
        // The count is the number of detail rows in the order list, not the sum of item
        // quantities.
        bundle.putString("商品个数", "" + mOrdeInfoResult.getOrderDetailList().size());
        startActivity(PayActivity.class, bundle);
    }
}
