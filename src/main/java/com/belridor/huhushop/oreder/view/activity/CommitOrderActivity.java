/*
 * Runs the checkout screen for one cart. initData asks the presenter to settle the cart, and a
 * settlement callback fills the goods list, shop name, delivery time and the payable total heji,
 * then requests delivery addresses. showInAddressList shows the first address or opens the
 * add-address screen. Turning on the wallet switch fetches the balance, and the amount field's
 * watcher passes typed amounts to show(), which caps the discount by the balance and by heji and
 * redraws the total. The next button checks that the shop is open and an address is shown before
 * submitting; on success it notifies cart listeners and opens PayActivity.
 */
package com.belridor.huhushop.oreder.view.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.CommitOrderAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.AddCustomerCartBean;
import com.belridor.huhushop.bean.GetCustomerCartListBean;
import com.belridor.huhushop.bean.MoneyPackgeBean;
import com.belridor.huhushop.bean.OrderBean;
import com.belridor.huhushop.bean.ReceiverAddrListBean;
import com.belridor.huhushop.bean.SettleAccounts;
import com.belridor.huhushop.bean.SettleOrderBean;
import com.belridor.huhushop.event.ShopCarChangEvnet;
import com.belridor.huhushop.home.view.activity.AddAddressActivity;
import com.belridor.huhushop.home.view.activity.ReceiverAddressActivity;
import com.belridor.huhushop.oreder.contract.CommitOrderContract;
import com.belridor.huhushop.oreder.presenter.CommitOrderPresenter;
import com.belridor.huhushop.utils.SwitchView;
import com.altador.framework.ioc.ShowLoadPage;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;
import com.altador.framework.recycleview.WrapRecyclerView;
import com.altador.framework.utils.LoadingDialogUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;

/**
 * 提交订单
 */
public class CommitOrderActivity extends BaseHHSActivity<CommitOrderPresenter> implements CommitOrderContract.CommitOrderView {
    /**
     * Set by show() to the amount currently parsed from et_jiner.
     */
    double youhui;
    @BindView(R.id.wrap_reclyce)
    WrapRecyclerView wrap_reclyce;
    @BindView(R.id.tv_youhui_price)
    TextView tv_youhui_price;
    @BindView(R.id.tv_all_price)
    TextView tv_all_price;
    @BindView(R.id.tv_next)
    TextView tv_next;
    private SwitchView sv_isopen;
    private View devide_line;
    private RelativeLayout rl_gone;
    private TextView tv_beizhu;
    private TextView tv_hongbao;
    private TextView tv_shenyuhb;
    private TextView tv_price;
    private TextView tv_shiyonghb;
    private TextView tv_shop_name, tv_name_and_phone, tv_address, tv_end_time, tv_yu_time;
    private RelativeLayout rl_goto_selectaddress;
    private ImageView iv_shop;
    /**
     * Total left after the wallet deduction, written by show(); for heji 80 and a 30 deduction it
     * is 50.
     */
    private double newheji;
    @InjectPresenter
    CommitOrderPresenter mCommitOrderPresenter;
    private CommitOrderAdapter mCommitOrderAdapter;
    private List<SettleOrderBean.GoodsListBean> mData = new ArrayList<>();
    private SettleOrderBean mSettleOrderBean;
    private SettleOrderBean.MerchantInfoBean mMerchantInfo;
    private ArrayList<ReceiverAddrListBean.ConsigneeListBean> mAddressList = new ArrayList<>();
    /**
     * Request code for the address picker; onActivityResult matches it to take the chosen address.
     */
    private static final int OPENRECEIVERADDRESSACTIVITYCODE = 37;
    private EditText et_show;
    private EditText et_jiner;
    private ReceiverAddrListBean.ConsigneeListBean mConsigneeListBean;
    /**
     * Payable total from the latest settlement. Every discount and total shown is derived from it,
     * and switching the wallet off or clearing the amount puts it back as the displayed total.
     */
    private double heji;
    private String settleAmount;
    private String orderNote;
    private boolean flag = false;
    private boolean picked = false; // an address was chosen on ReceiverAddressActivity
    private int mShopStoreId;
    private ArrayList<SettleAccounts> mShopIdAndBuyNublerList; // 从购物车那边传过来的数据
    private ArrayList<AddCustomerCartBean.DataBean.DetailListBean> mShopIdAndBuyNublerLists; // 从购物车那边传过来的数据
    private ArrayList<GetCustomerCartListBean.DataBean.CartListBean.DetailListBean> cartListBeans;
    /**
     * Cart ID read from the launch bundle; both the settlement request and order submission send
     * it, and a missing key gives 0.
     */
    private int cartId;
    /**
     * Request code for the add-address screen; onActivityResult checks the literal 38, which
     * equals this value.
     */
    private static final int OPENADDADDRESSACTIVITYCODE = 38;
    private String et_money;
    private Handler handler = new Handler();

    /**
     * Retrying after a network error reruns initData, which clears the addresses and requests
     * settlement again.
     */
    @Override
    protected void netErroRefresh() {
        initData(null);
    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_commitorder;
    }

    /**
     * Reads the launch extras; keys absent from the bundle give 0 for the IDs and null for the
     * lists.
     */
    @Override
    protected void parseIntent(Bundle bundle) {
        mShopStoreId = bundle.getInt("商户ID");
        cartId = bundle.getInt("cartId");
        mShopIdAndBuyNublerLists = bundle.getParcelableArrayList("用于结算的商品集合");
        cartListBeans = bundle.getParcelableArrayList("购物车");
    }

    @Override
    protected void intTitle() {
        new DefaultNavigationBar.Builder(this).setTitle("提交订单").build();
    }

    /**
     * Builds the list with an inflated header (address, shop, times) and footer (note, wallet
     * switch, balance, amount field). The footer added is the ll_foot layout found inside the
     * inflated foot view, not that view itself. The listeners installed here drive all wallet
     * pricing.
     */
    @Override
    protected void initView() {
        wrap_reclyce.setLayoutManager(new LinearLayoutManager(CommitOrderActivity.this, LinearLayoutManager.VERTICAL, false));
        mCommitOrderAdapter = new CommitOrderAdapter(this, mData, R.layout.itme_commitorder_shop);
        wrap_reclyce.setAdapter(mCommitOrderAdapter);
        View head = LayoutInflater.from(this).inflate(R.layout.commitorder_head_layout, null);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so the header fills the width and wraps its
        // content height.
        head.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));//这里选用ViewGroup.LayoutParam的int型构造
        RelativeLayout rl_goto_addaddress = (RelativeLayout) head.findViewById(R.id.rl_goto_addaddress);
        View head1 = LayoutInflater.from(this).inflate(R.layout.commitorder_foot_layout, null);
        head1.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));//这里选用ViewGroup.LayoutParam的int型构造
        RelativeLayout ll_foot = (RelativeLayout) head1.findViewById(R.id.ll_foot);
        rl_goto_addaddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openReceiverAddressActivity();//选择收货人地址界面
            }
        });
        //获取头部控件
        tv_name_and_phone = (TextView) head.findViewById(R.id.tv_name_and_phone);
        tv_address = (TextView) head.findViewById(R.id.tv_address);
        tv_yu_time = (TextView) head.findViewById(R.id.tv_yu_time);
        tv_end_time = (TextView) head.findViewById(R.id.tv_end_time);
        tv_shop_name = (TextView) head.findViewById(R.id.tv_shop_name);
        //获取尾部控件
        tv_beizhu = (TextView) ll_foot.findViewById(R.id.tv_beizhu);
        et_show = (EditText) ll_foot.findViewById(R.id.et_show);
        iv_shop = (ImageView) ll_foot.findViewById(R.id.iv_shop);
        tv_hongbao = (TextView) ll_foot.findViewById(R.id.tv_hongbao);
        tv_shenyuhb = (TextView) ll_foot.findViewById(R.id.tv_shenyuhb);
        tv_price = (TextView) ll_foot.findViewById(R.id.tv_price);
        tv_shiyonghb = (TextView) ll_foot.findViewById(R.id.tv_shiyonghb);
        devide_line = (View) ll_foot.findViewById(R.id.devide_line);
        et_jiner = (EditText) ll_foot.findViewById(R.id.et_jiner);
        et_jiner.setInputType(InputType.TYPE_CLASS_PHONE);
        sv_isopen = (SwitchView) ll_foot.findViewById(R.id.sv_isopen);
        rl_gone = (RelativeLayout) ll_foot.findViewById(R.id.rl_gone);
        wrap_reclyce.addHeaderView(head);
        wrap_reclyce.addFooterView(ll_foot);

        // Opening shows the wallet row and asks for the balance, which arrives in
        // showMoneyPackgeResult; closing hides the row, clears the amount and puts back the
        // undiscounted total heji.
        sv_isopen.setOnClickListener(new View.OnClickListener() {//打开关闭钱包
            @Override
            public void onClick(View v) {
                if (sv_isopen.isOpened()) {
                    rl_gone.setVisibility(View.VISIBLE);
                    //获取钱包余额
                    mCommitOrderPresenter.getCustomerWallet(CommitOrderActivity.this);
                } else {
                    rl_gone.setVisibility(View.GONE);
                    // Clearing the text fires the watcher's empty-text branch, which resets the
                    // same labels.
                    et_jiner.setText("");
                    tv_youhui_price.setVisibility(View.GONE);
                    tv_all_price.setText("合计¥" + heji);
                }
            }
        });

        et_jiner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                et_jiner.setSelection(et_jiner.getText().length());
            }
        });
        et_jiner.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);//只能输入数字和小数点
        // Rejects a keystroke once the existing text already has two digits after the point. For
        // "12.34" the part from the point is ".34", length 3, so any new input returns "" and is
        // dropped, wherever the cursor is. A lone "." typed into an empty field becomes "0.", and
        // returning null keeps the input unchanged.
        et_jiner.setFilters(new InputFilter[]{new InputFilter() {//最多保留两位小数
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                if (source.equals(".") && dest.toString().length() == 0) {
                    return "0.";
                }
                if (dest.toString().contains(".")) {
                    int index = dest.toString().indexOf(".");
                    int mlength = dest.toString().substring(index).length();
                    if (mlength == 3) {
                        return "";
                    }
                }
                return null;
            }
        }});

        et_jiner.addTextChangedListener(new TextWatcher() {//根据输入的金额更新优惠和合计
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // flag stops re-entry, because this listener calls et_jiner.setText itself and
                // show() does too. Without the guard each rewrite would fire afterTextChanged
                // again and loop.
                if (flag == true) {
                    return;
                }
                flag = true;
                if (s.toString().length() > 0) {
                    tvshuru = s.toString();

                    // A lone point, or a number ending in a point, is not yet a full amount, so no
                    // discount is shown and the total stays heji.
                    if (tvshuru.equals(".")) {
                        tv_youhui_price.setVisibility(View.GONE);
                        tv_all_price.setText("合计¥" + heji);
                    } else if (s.toString().endsWith(".")) {
                        tv_youhui_price.setVisibility(View.GONE);
                        tv_all_price.setText("合计¥" + heji);
                    } else {
                        // tvyuer is null until showMoneyPackgeResult succeeds with code "1000".
                        // Before that, show() is skipped.
                        if (tvyuer != null) {
                            show(tvshuru, tvyuer);
                        }
                    }
                } else {
                    // Empty text resets the field and the labels; the flag set above keeps this
                    // setText from re-entering.
                    et_jiner.setText("");
                    tv_youhui_price.setVisibility(View.GONE);
                    tv_all_price.setText("合计¥" + heji);
                }
                et_jiner.setSelection(et_jiner.getText().length());//使得光标一直在输入框的最后面。
                flag = false;
            }
        });

    }

    //保留两位小数的方法
    public static String doubleToString(double num) {
        //使用0.00不足位补0，#.##仅保留有效位
        return new DecimalFormat("0.00").format(num);
    }

    /**
     * Caps the typed amount by the wallet balance and by heji, writes the capped amount back into
     * et_jiner, and shows the discount and the remaining total. It is called only from the watcher
     * while flag is set, so its setText calls do not recurse.
     */
    private void show(String tvshuru, String tvyuer) {
        // parseDouble throws on non-numeric text; the watcher only passes text that is not empty
        // and does not end with a point.
        double input = Double.parseDouble(tvshuru);
        double balance = Double.parseDouble(tvyuer);
        youhui = Double.parseDouble(tvshuru);//优惠所使用的金额
        // Example: heji 20, balance 50, input 60 gives field 20.0, discount 20 and total 0.
        if (input >= balance && heji < balance) {//input 代表输入框内的数据  balance代表钱包余额  heji代表合计
            tv_youhui_price.setVisibility(View.VISIBLE);
            et_jiner.setText(String.valueOf(heji));
            tv_youhui_price.setText("已优惠¥" + heji);
            tv_all_price.setText("合计¥" + "0");
        } else if (input >= balance && heji > balance) {
            tv_youhui_price.setVisibility(View.VISIBLE);
            et_jiner.setText(tvyuer);
            tv_youhui_price.setText("已优惠¥" + balance);
            newheji = heji - balance;
            tv_all_price.setText("合计¥" + doubleToString(newheji));
        } else if (input < balance) {
            tv_youhui_price.setVisibility(View.VISIBLE);
            if (input >= heji) {
                et_jiner.setText(heji + "");
                tv_youhui_price.setText("已优惠¥" + heji);
                newheji = heji - input;
                tv_all_price.setText("合计¥" + newheji);
            } else {
                et_jiner.setText(tvshuru);
                tv_youhui_price.setText("已优惠¥" + input);
                newheji = heji - input;
                if (newheji <= 0) {
                    tv_all_price.setText("合计¥" + 0);
                } else {
                    tv_all_price.setText("合计¥" + newheji);
                }
            }
            // This check replaces whatever total text the branch above set, clamping negatives to
            // 0 and formatting other values to two decimals.
            if (newheji <= 0) {
                tv_all_price.setText("合计¥" + 0);
            } else {
                tv_all_price.setText("合计¥" + doubleToString(newheji));
            }
        } else {
            // Reached when the input is at least the balance and heji equals the balance; for
            // example heji 50, balance 50, input 60 leaves a total of 0.0.
            tv_youhui_price.setVisibility(View.VISIBLE);
            et_jiner.setText(tvyuer);
            tv_youhui_price.setText("已优惠¥" + balance);
            newheji = heji - balance;
            tv_all_price.setText("合计¥" + newheji);
        }
    }

    /* 判断浮点数（double和float）
      */
    public static boolean isDoubleOrFloat(String value) {
        if (value != null && !"".equals(value)) {
            return Pattern.compile("^[-\\+]?[.\\d]*$").matcher(value).matches();
        }
        return false;
    }

    /* 判断整数（不含小数点）
      */
    public static boolean isDoubleOrFloats(String value) {
        if (value != null && !"".equals(value)) {
            return Pattern.compile("^[-\\+]?[\\d]*$").matcher(value).matches();
        }
        return false;
    }

    //选择收货人地址界面
    private void openReceiverAddressActivity() {
        Bundle bundle = new Bundle();
        bundle.putString("看起收货地址界面flag", "提交订单界面开启的");
        bundle.putDouble("纬度", mMerchantInfo.getLatitude());
        bundle.putDouble("经度", mMerchantInfo.getLongitude());
        bundle.putInt("配送距离", mMerchantInfo.getDeliveryDistance());
        startActivityForResult(ReceiverAddressActivity.class, bundle, OPENRECEIVERADDRESSACTIVITYCODE);
    }

    /**
     * Runs at start, on network retry and after an address is picked; the address lookup follows
     * once settlement returns.
     */
    @ShowLoadPage
    @Override
    protected void initData(Bundle bundle) {
        mAddressList.clear();
        mCommitOrderPresenter.settleOrder(this, cartId);
    }

    @Override
    public void onLoading() {
        LoadingDialogUtils.getInstance().show();//显示加载框
    }

    @Override
    public void onError(Exception e) {
        showErroPage();
    }

   
    /**
     * The open check needs mMerchantInfo, so this relies on settlement having loaded. The address
     * text is only filled by showInAddressList together with mConsigneeListBean, so empty text
     * means no consignee is set.
     */
    @OnClick(R.id.tv_next)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_next:
                if (mMerchantInfo.getIsOpen() != 1) {
                    showToast("店铺已打烊");
                    return;
                }
                if (TextUtils.isEmpty(tv_name_and_phone.getText().toString().trim())) {
                    showToast("请添加配送范围内的地址");
                    return;
                }
                //提交订单
                uploadOrder();
                break;
        }
    }


    //提交订单
    private void uploadOrder() {
        if (et_jiner.getText().toString() != null) {
            settleAmount = et_jiner.getText().toString();
            System.out.print(cartId);
        }
        orderNote = et_show.getText().toString();
        // Sends the cart ID as text, the note, the consignee ID and the wallet amount text, which
        // is empty when the wallet is off.
        mCommitOrderPresenter.commitOrders(this, cartId + "", orderNote, mConsigneeListBean.getConsigneeId(), et_jiner.getText().toString());
    }

    /**
     * Takes heji from payAmount; the twin callback below is identical except that it uses
     * settleAmount.
     */
    @Override
    public void showSettleOrderResult(SettleOrderBean settleOrderBean) {
        this.mSettleOrderBean = settleOrderBean;
        mData.clear();
        mData.addAll(mSettleOrderBean.getGoodsList());
        mCommitOrderAdapter.notifyDataSetChanged();
        heji = mSettleOrderBean.getPayAmount();
        mMerchantInfo = mSettleOrderBean.getMerchantInfo();
        tv_shop_name.setText(mMerchantInfo.getMerchantName());
        tv_end_time.setText(mSettleOrderBean.getDeliveryTime());
        tv_all_price.setText("合计¥" + heji);
        // The address lookup is chained here because it needs the merchant's coordinates and
        // delivery distance.
        mCommitOrderPresenter.getInAddress(this, mMerchantInfo.getLatitude(), mMerchantInfo.getLongitude(), mMerchantInfo.getDeliveryDistance());
    }

    @Override
    public void showSettleOrderResults(SettleOrderBean settleOrderBean) {
        this.mSettleOrderBean = settleOrderBean;
        mData.clear();
        mData.addAll(mSettleOrderBean.getGoodsList());
        mCommitOrderAdapter.notifyDataSetChanged();
        heji = mSettleOrderBean.getSettleAmount();
        mMerchantInfo = mSettleOrderBean.getMerchantInfo();
        tv_shop_name.setText(mMerchantInfo.getMerchantName());
        tv_end_time.setText(mSettleOrderBean.getDeliveryTime());
        tv_all_price.setText("合计¥" + heji);
        mCommitOrderPresenter.getInAddress(this, mMerchantInfo.getLatitude(), mMerchantInfo.getLongitude(), mMerchantInfo.getDeliveryDistance());
    }

    //查询收货地址成功后，显示收货地址
    @Override
    public void showInAddressList(ReceiverAddrListBean receiverAddrListBean) {
        isNetRequestOk();
        // After an address is picked, picked is true. The server list is replaced with that one
        // address, so it shows instead of the first server entry.
        if (picked) {
            receiverAddrListBean.getConsigneeList().clear();
            receiverAddrListBean.getConsigneeList().add(mConsigneeListBean);
        }
        // With no address, the add-address screen opens with request code 38; whatever it returns,
        // onActivityResult then opens the picker.
        if (receiverAddrListBean.getConsigneeList() != null && !receiverAddrListBean.getConsigneeList().isEmpty()) {
            mConsigneeListBean = receiverAddrListBean.getConsigneeList().get(0);
            tv_address.setText(mConsigneeListBean.getAddressDetail() + mConsigneeListBean.getHouseNumber());
            String sex;
            // Sex code 2 shows as 女士 and any other value as 男士.
            if (mConsigneeListBean.getConsigneeSex() == 2) {
                sex = "(女士)";
            } else {
                sex = "(男士)";
            }
            tv_name_and_phone.setText(mConsigneeListBean.getConsigneeName() + sex + "    " + mConsigneeListBean.getConsigneeTele());
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("开启添加地址界面flag", "提交订单界面开启的");
            startActivityForResult(AddAddressActivity.class, bundle, OPENADDADDRESSACTIVITYCODE);
        }
    }

    //成功提交后，返回的结果
    @Override
    public void commitOrderSuccess(OrderBean orderBean) {
        // Posting ShopCarChangEvnet lets cart screens subscribed to that event refresh.
        EventBus.getDefault().post(new ShopCarChangEvnet());
        Bundle bundle = new Bundle();
        bundle.putString("订单Id", orderBean.getOrderId() + "");
        // The wallet amount text is passed on under the youhui key, and is empty when the wallet
        // was not used.
        bundle.putString("youhui", et_jiner.getText().toString());
        bundle.putString("订单支付说明", "呼呼身边订单");
        bundle.putString("订单金额", orderBean.getPayAmount() + "");
        bundle.putString("订单超时时间", orderBean.getOvertime());
        String shopname = orderBean.getMerchantInfo().getMerchantName();
        bundle.putString("商店名字", orderBean.getMerchantInfo().getMerchantName());
        bundle.putString("商品个数", orderBean.getOrderDetailList().size() + "");
        bundle.putString("当前时间", orderBean.getCreateTime());
        startActivity(PayActivity.class, bundle);
        // finish removes this screen, so going back from payment does not return to the submitted
        // checkout.
        finish();
    }

    //返回钱包余额
    private String tvyuer;
    /**
     * Last non-empty text typed into the amount field, passed to show() together with tvyuer.
     */
    private String tvshuru;

    @Override
    public void showMoneyPackgeResult(MoneyPackgeBean moneyPackgeBean) {
        // Only code "1000" counts as success; otherwise tvyuer keeps its old value, null on first
        // use, and typed amounts do not reach show().
        if (moneyPackgeBean.code.equals("1000")) {
            tvyuer = String.valueOf(moneyPackgeBean.getBalance());
            tv_price.setText("¥" + moneyPackgeBean.getBalance());
            // tvyuer is assigned before the field is filled, so the watcher fired by this setText
            // can already call show().
            et_jiner.setText(moneyPackgeBean.getBalance());
        }
    }

    //开启选择收获地址界面回调处理开始
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //处理添加收获地址界面回来的数据
        if (38 == requestCode) {
            openReceiverAddressActivity();

        }
        // Choosing an address sets picked so the reload in initData keeps this address rather than
        // the server's first one.
        if (resultCode == RESULT_OK && data != null) {//处理选择地址界面回来的数据
            if (OPENRECEIVERADDRESSACTIVITYCODE == requestCode) {
                // The chosen address is stored before the reload so that showInAddressList can put
                // it in place of the server list.
                mConsigneeListBean = data.getParcelableExtra("用户选择的收货地址");
                picked = true;
                initData(null);
            }
        }
    }
}
