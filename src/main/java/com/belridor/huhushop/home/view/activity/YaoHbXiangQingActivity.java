/*
 * Shows the detail screen of one red envelope: the merchant name and picture, the amount, how many
 * envelopes of the total have been claimed, a list of claim records, and an icon chosen by
 * envelope type. initView reads the envelope id from the starting intent and connects the
 * RecyclerView to an adapter over a shared list. initData then asks the injected
 * RedenvelopeListPresenter for that envelope, and the result arrives in getCustomerRedenvelope,
 * which fills the views and appends to the list. The other RedenvelopeListContract callbacks have
 * empty bodies. The header buttons close the screen or open the wallet and record screens.
 */
package com.belridor.huhushop.home.view.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.belridor.huhushop.R;
import com.belridor.huhushop.adapter.HbYsAdapter;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.ActivitySignupBean;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.HbGzBean;
import com.belridor.huhushop.bean.LingHbBean;
import com.belridor.huhushop.bean.LqHbBean;
import com.belridor.huhushop.bean.RedenvelopeBean;
import com.belridor.huhushop.bean.ShouHbBean;
import com.belridor.huhushop.bean.TianTzBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.bean.ZqXqBean;
import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.home.presenter.RedenvelopeListPresenter;
import com.belridor.huhushop.home.presenter.SeachShopPresenter;
import com.altador.framework.base.BaseResult;
import com.altador.framework.imag.GlideImageUtils;
import com.altador.framework.mvp.inject.InjectPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * The class's type argument is SeachShopPresenter, but the request goes through the separately
 * injected redenvelopeListPresenter field.
 */
public class YaoHbXiangQingActivity extends BaseHHSActivity<SeachShopPresenter> implements RedenvelopeListContract.RedenvelopeView {
    @BindView(R.id.tv_location)
    ImageView tv_location;
    @BindView(R.id.tv_hbjl)
    TextView tv_hbjl;
    @BindView(R.id.iv_shop_head)
    ImageView iv_shop_head;
    @BindView(R.id.tv_name)
    TextView tv_name;
    @BindView(R.id.tv_money)
    TextView tv_money;
    @BindView(R.id.tv_tx)
    TextView tv_tx;
    @BindView(R.id.tv_geshu)
    TextView tv_geshu;
    @BindView(R.id.tv_paiming)
    TextView tv_paiming;
    @BindView(R.id.tv_goto_plaform)
    ImageView tv_goto_plaform;
    @BindView(R.id.rv_geshu)
    RecyclerView rv_geshu;
    /**
     * Taken from the intent's int extra "redenvelopeId"; Bundle.getInt yields 0 when that key is
     * absent.
     */
    private int redenvelopeId;
    /**
     * Owned by the activity and shared with the adapter by reference, so new records reach the
     * screen by adding them to this list and calling notifyDataSetChanged.
     */
    private List<ZqXqBean.DataBean.ReceiveListInfoBean> list;
    private HbYsAdapter adapter;
    @Override
    public int getlayoutId() {
        return R.layout.hongbao_xianqing;
    }

    @Override
    protected void intTitle() {

    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        // The ranking text stays hidden on this screen.
        tv_paiming.setVisibility(View.GONE);
        rv_geshu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter receives this same list object, which stays empty until
        // getCustomerRedenvelope adds records to it.
        adapter = new HbYsAdapter(YaoHbXiangQingActivity.this, list, R.layout.item_yaohb_jilu);
        rv_geshu.setAdapter(adapter);
        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();

            }
        });
        tv_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(New_MyQianBaoActivity.class, null);
            }
        });
        tv_hbjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyHb_JlActivity.class, null);
            }
        });
        // initData sends this id to the presenter, so it has to be read here before the request is
        // made.
        redenvelopeId = getIntent().getExtras().getInt("redenvelopeId");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The result comes back through getCustomerRedenvelope below, which is the only callback
        // here that updates the views.
        redenvelopeListPresenter.getCustomerRedenvelope(this, redenvelopeId);
    }

    @Override
    protected void netErroRefresh() {

    }


    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;

    @Override
    public void uploadpre() {

    }

    @Override
    public void uploadProoce(long total, long cur) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean fileBean) {

    }

    @Override
    public void uploadImageError(Exception e) {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean redenvelopRuleList) {

    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean redenvelopeId) {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult baseResult) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean dataBean) {

    }

    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean dataBean) {

    }

    @Override
    public void receiveRedenvelope(LingHbBean redenvelopeInfo) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean dataBean) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean dataBean) {

    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean dataBean) {

    }

    @Override
    public void redenvelopeReport(BaseResult baseResult) {

    }

    @Override
    public void checkVerifyImageList(BaseResult baseResult) {

    }

    @Override
    public void activitySignup(ActivitySignupBean activitySignupBe) {

    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean dataBean) {
        // Only a response whose code is "1000" updates the screen; any other code leaves every
        // view as the layout defined it.
        if (dataBean.code.equals("1000")) {
            tv_name.setText(dataBean.getRedenvelopeInfo().getMerchantName() + "的红包");
            GlideImageUtils.loadImag(this, dataBean.getRedenvelopeInfo().getPicUrl(), iv_shop_head);
            // Receive status 0 shows the envelope's gross amount; any other status shows the
            // amount actually received.
            if (dataBean.getRedenvelopeInfo().getReceiveStatus()==0){
                tv_money.setText(dataBean.getRedenvelopeInfo().getGrossAmount()+"");
            }else{
                tv_money.setText(dataBean.getRedenvelopeInfo().getReceiveAmount()+"");
            }

            // The received count and the maximum count are joined into one label; for example,
            // counts 3 and 10 produce 已领取3/10个.
            tv_geshu.setText("已领取" + dataBean.getRedenvelopeInfo().getReceiveCount() + "/" + dataBean.getRedenvelopeInfo().getMaxQuality() + "个");
            // Records are appended to whatever the list already holds, and the adapter is then
            // told to redraw the whole list.
            list.addAll(dataBean.getRedenvelopeInfo().getReceiveList());
            adapter.notifyDataSetChanged();
            // Types 101, 102 and 103 each select their own icon; any other type leaves the icon
            // the layout set.
            if (dataBean.getRedenvelopeInfo().getRedenvelopeType() == 101) {
                tv_goto_plaform.setImageResource(R.mipmap.zhuan_img);
            } else if (dataBean.getRedenvelopeInfo().getRedenvelopeType() == 102) {
                tv_goto_plaform.setImageResource(R.mipmap.yao_img);
            } else if (dataBean.getRedenvelopeInfo().getRedenvelopeType() == 103) {
                tv_goto_plaform.setImageResource(R.mipmap.qiang_img);

            }


        }

    }
}
