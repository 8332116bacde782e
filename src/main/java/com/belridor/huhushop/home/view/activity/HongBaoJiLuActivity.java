/*
 * Shows the details of one red envelope. The envelope id arrives in the launch bundle, initData
 * asks RedenvelopeListPresenter for it, and the result is handled in getCustomerRedenvelope, which
 * fills the header views and the recipient list. The RecyclerView's adapter is built in initView
 * over an empty list that this callback later fills, so initView must run before the response is
 * handled. The back image closes the screen, tv_hbjl opens MyHb_JlActivity and tv_tx opens
 * New_MyQianBaoActivity. Of the many contract callbacks, only getCustomerRedenvelope does anything
 * here.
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
import com.belridor.huhushop.adapter.HbRsAdapter;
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
 * 查看红包详情
 */
public class HongBaoJiLuActivity extends BaseHHSActivity<SeachShopPresenter> implements RedenvelopeListContract.RedenvelopeView {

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
    @BindView(R.id.rv_geshu)
    RecyclerView rv_geshu;
    @BindView(R.id.tv_goto_plaform)
    ImageView tv_goto_plaform;
    @InjectPresenter
    RedenvelopeListPresenter redenvelopeListPresenter;
    /**
     * Recipient rows shown by the adapter. Each response with code "1000" appends to it and
     * nothing clears it, so a second such response adds its rows after the first.
     */
    private List<ZqXqBean.DataBean.ReceiveListInfoBean> list;
    private HbRsAdapter adapter;
    /**
     * Id of the red envelope to show, read in parseIntent and sent in initData. It is 0 when the
     * bundle has no such key, since Bundle.getInt defaults to 0.
     */
    private int redenvelopeId;

    @Override
    protected void parseIntent(Bundle bundle) {
        redenvelopeId = bundle.getInt("redenvelopeId");
    }

    @Override
    protected void initView() {
        list = new ArrayList<>();
        tv_paiming.setVisibility(View.GONE);
        rv_geshu.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        // The adapter is given the list that getCustomerRedenvelope later fills before calling
        // notifyDataSetChanged, so the list must exist before this line.
        adapter = new HbRsAdapter(this, list, R.layout.item_hb_jilu);
        rv_geshu.setAdapter(adapter);

        tv_location.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_hbjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(MyHb_JlActivity.class, null);
            }
        });
        tv_tx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(New_MyQianBaoActivity.class, null);
            }
        });
    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public int getlayoutId() {
        return R.layout.hongbao_xianqing;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Requests the envelope identified by redenvelopeId; the answer is handled in
        // getCustomerRedenvelope, which fills the views.
        redenvelopeListPresenter.getCustomerRedenvelope(HongBaoJiLuActivity.this, redenvelopeId);
    }

    @Override
    public void onLoading() {

    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    protected void intTitle() {

    }

    @Override
    public void getRedenvelopeRule(HbGzBean hbGzBean) {

    }

    @Override
    public void getCustomerRedenvelope(ZqXqBean.DataBean dataBean) {
        // Nothing is shown unless the response code is the string "1000"; with any other code the
        // views keep what the layout gives them and the list stays as it was.
        if (dataBean.code.equals("1000")) {
            tv_name.setText(dataBean.getRedenvelopeInfo().getMerchantName() + "的红包");
            GlideImageUtils.loadImag(HongBaoJiLuActivity.this,
                    dataBean.getRedenvelopeInfo().getLogoUrl(),
                    iv_shop_head);
            // Receive status 0 shows the envelope's gross amount, and any other status shows the
            // received amount. Example: gross 50 and received 8 show "50" at status 0 and "8" at
            // status 1.
            if (dataBean.getRedenvelopeInfo().getReceiveStatus() == 0) {
                tv_money.setText("" + dataBean.getRedenvelopeInfo().getGrossAmount());
            } else {
                tv_money.setText("" + dataBean.getRedenvelopeInfo().getReceiveAmount());
            }
            // Joins the receive count and the maximum count into one label; count 3 and maximum 10
            // give 已领取3/10个.
            tv_geshu.setText("已领取" + dataBean.getRedenvelopeInfo().getReceiveCount() + "/"
                    + dataBean.getRedenvelopeInfo().getMaxQuality() + "个");
            // Appends the recipients of this response to the adapter's list, then redraws all
            // rows.
            list.addAll(dataBean.getRedenvelopeInfo().getReceiveList());
            adapter.notifyDataSetChanged();

            // Picks the badge image by envelope type 101, 102 or 103; any other type keeps the
            // image set by the layout.
            if (dataBean.getRedenvelopeInfo().getRedenvelopeType() == 101) {
                tv_goto_plaform.setImageResource(R.mipmap.zhuan_img);
            } else if (dataBean.getRedenvelopeInfo().getRedenvelopeType() == 102) {
                tv_goto_plaform.setImageResource(R.mipmap.yao_img);
            } else if (dataBean.getRedenvelopeInfo().getRedenvelopeType() == 103) {
                tv_goto_plaform.setImageResource(R.mipmap.qiang_img);
            }
        }
    }

    @Override
    public void sendCustomerRedenvelope(RedenvelopeBean.DataBean dataBean) {

    }

    @Override
    public void uploadProoce(long progress, long total) {

    }

    @Override
    public void uploadImageSuccess(UploadFileBean uploadFileBean) {

    }

    @Override
    public void uploadImageError(Exception e) {

    }

    @Override
    public void uploadpre() {

    }

    @Override
    public void receiveRedenvelope(LingHbBean lingHbBean) {

    }

    @Override
    public void modifyCustomerRedenvelope(BaseResult baseResult) {

    }

    @Override
    public void redenvelopeReport(BaseResult baseResult) {

    }

    @Override
    public void receiveRedenvelopeList(TianTzBean.DataBean dataBean) {

    }

    @Override
    public void customerSendRedenvelopeList(TianTzBean.DataBean dataBean) {

    }

    @Override
    public void yilingqulist(ShouHbBean.DataBean data) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean paydataBean) {

    }

    @Override
    public void receiveVerifyImageList(LqHbBean.DataBean dataBean) {

    }

    @Override
    public void checkVerifyImageList(BaseResult baseResult) {

    }

    @Override
    public void activitySignup(ActivitySignupBean activitySignupBean) {

    }
}
