/*
 * Shows the signed-in user's personal center screen. It has a profile header built from the user
 * record saved as a local parameter, wallet balances fetched through the presenter, and a set of
 * entries that each open another activity. initView parses the stored JSON into mUserInfo and
 * customInfo and fills the header, and onResume runs it again. initData asks the presenter for
 * user info and, when customInfo is set, for the wallet; results come back through the contract
 * view callbacks, and only newgetCustomerWallet writes to the screen. Taps arrive in onViewClicked
 * through the binding class, which switches on the view id.
 */
package com.belridor.huhushop.mycenter.view.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSFragment;
import com.belridor.huhushop.bean.EarningBean;
import com.belridor.huhushop.bean.GetAgentInfoBean;
import com.belridor.huhushop.bean.GetAgentUrl;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.ShareBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.home.view.activity.ChuangJianActivity;
import com.belridor.huhushop.home.view.activity.New_MyQianBaoActivity;
import com.belridor.huhushop.home.view.activity.New_TuigActivity;
import com.belridor.huhushop.home.view.activity.ReceiverAddressActivity;
import com.belridor.huhushop.league.contract.JoinImmediatelyContract;
import com.belridor.huhushop.league.presenter.JoinImmediatelyInfoPresenter;
import com.belridor.huhushop.mycenter.view.activity.EnshrineActivity;
import com.belridor.huhushop.mycenter.view.activity.InvitationActivity;
import com.belridor.huhushop.mycenter.view.activity.KeFuActivity;
import com.belridor.huhushop.mycenter.view.activity.SettingActivity;
import com.belridor.huhushop.mycenter.view.activity.SystmeMsgActivity;
import com.belridor.huhushop.mycenter.view.activity.UserInfoActivity;
import com.google.gson.Gson;
import com.socks.library.KLog;
import com.altador.framework.imag.ImageScaleActivity;
import com.altador.framework.mvp.inject.InjectPresenter;

import de.hdodenhof.circleimageview.CircleImageView;

public class MyCenterFragment extends BaseHHSFragment<JoinImmediatelyInfoPresenter> implements JoinImmediatelyContract.JoinImmediatelyContractView {

    @BindView(R.id.iv_bell)
    ImageView ivBell;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.ll_user_info)
    LinearLayout ll_user_info;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_receiver_address)
    TextView tvReceiverAddress;
    @BindView(R.id.tv_enshrine)
    TextView tvEnshrine;
    @BindView(R.id.tv_kufu)
    TextView tvKufu;

    @BindView(R.id.tv_balance)
    TextView tv_balance;
    @BindView(R.id.tv_todayRebate)
    TextView tv_todayRebate;
    @BindView(R.id.tv_historyAmount)
    TextView tv_historyAmount;

    @BindView(R.id.img_yqhy)
    ImageView img_yqhy;
    @BindView(R.id.img_yqhys)
    ImageView img_yqhys;
    @BindView(R.id.img_tgb)
    ImageView img_tgb;
    @BindView(R.id.tv_user_info)
    TextView tv_info;
    @BindView(R.id.ll_yqhb)
    LinearLayout ll_yqhb;

    @BindView(R.id.ll_yqkd)
    LinearLayout ll_yqkd;
    @BindView(R.id.ll_wdqb)
    LinearLayout ll_wdqb;
    @BindView(R.id.ll_tgg)
    LinearLayout ll_tgg;

    //加入接口
    @InjectPresenter
    JoinImmediatelyInfoPresenter joinImmediatelyInfoPresenter;
    /**
     * Rebuilt from the stored JSON each time getLoacationUserInfo runs. The avatar and user-info
     * click cases read it.
     */
    private UserInfoBean mUserInfo;
    /**
     * Taken from mUserInfo in initView. initData and the ll_tgg click read it, and initData only
     * requests the wallet when it is non-null.
     */
    UserInfoBean.CustomInfoBean customInfo;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_mycenter;
    }

    @Override
    protected void intTitle() {

    }

    @Override
    protected void initView(ViewGroup mRootView) {
        // Re-reads the stored record before using customInfo, so the header follows the last saved
        // record rather than an object kept from an earlier call.
        getLoacationUserInfo();
        //得到用户的信息
        customInfo = mUserInfo.getCustomInfo();
        // Glide loads the avatar URL into the round image view and shows the user_head drawable if
        // the load fails.
        Glide.with(this).load(customInfo.getLogoUrl()).error(R.mipmap.user_head).into(civHead);
        String nikName = customInfo.getNickName();
        // A null or empty nickname is replaced with the fixed placeholder text.
        tvUserName.setText(TextUtils.isEmpty(nikName) ? "用户名" : nikName);
        tv_info.setText(customInfo.getMobile());

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The reply to this request arrives in getUserInfoResult. The wallet request below is sent
        // separately and its reply arrives in newgetCustomerWallet.
        joinImmediatelyInfoPresenter.getUserInfo(getActivity());//获取用户信息
        // The wallet request needs the customer id, so it is skipped while customInfo is unset.
        if (null != customInfo)
             {
                 joinImmediatelyInfoPresenter.newgetCustomerWallet(getActivity(), customInfo.getCustomerId());
                }

    }

    /**
     * This and the other empty callbacks below mean earnings, agent URL, agent info, loading,
     * error and share results change nothing on this screen.
     */
    @Override
    public void showEarnings(EarningBean dataBean) {

    }

    @Override
    public void onSuccess(GetAgentUrl mGetAgentUrl) {

    }

    @Override
    public void getAgentInfo(GetAgentInfoBean.DataBean dataBean) {

    }

    @Override
    public void onLoading() {
    }

    @Override
    public void onError(Exception e) {

    }

    @Override
    protected void netErroRefresh() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Running initView again on each resume re-reads the stored record, so the header shows
        // changes saved while another screen was open, for example from UserInfoActivity.
        initView(mRootView);
    }

    @OnClick({R.id.iv_bell, R.id.iv_setting, R.id.civ_head, R.id.tv_receiver_address, R.id.tv_enshrine, R.id.tv_kufu, R.id.ll_user_info, R.id.ll_yqhb, R.id.ll_yqkd, R.id.ll_wdqb, R.id.ll_tgg})
    public void onViewClicked(View view) {
        // A new bundle is made for each tap. Only the avatar, user-info and invitation cases fill
        // it; the other cases pass null instead.
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.civ_head:
                String logoUrl = mUserInfo.getCustomInfo().getLogoUrl();
                // With no avatar URL there is nothing to enlarge, so the tap is ignored.
                if (TextUtils.isEmpty(logoUrl)) {
                    return;
                }
                bundle.putString("图片url地址——key", logoUrl);
                startActivity(ImageScaleActivity.class, bundle);
                break;
            case R.id.tv_receiver_address:
                startActivity(ReceiverAddressActivity.class, null);
                break;
            case R.id.ll_user_info:
                // Reloads the stored record so that the entity serialized into the bundle for
                // UserInfoActivity is the current one.
                getLoacationUserInfo();
                bundle.putSerializable("用户信息实体", mUserInfo);
                startActivity(UserInfoActivity.class, bundle);
                break;
            case R.id.tv_enshrine:
                startActivity(EnshrineActivity.class, null);
                break;
            case R.id.ll_yqhb:
                // Both invitation entries open InvitationActivity and differ only in this string
                // extra: "0" here and "1" for ll_yqkd.
                bundle.putString("邀请类型", "0");
                startActivity(InvitationActivity.class, bundle);
                break;
            case R.id.ll_yqkd:
                bundle.putString("邀请类型", "1");
                startActivity(InvitationActivity.class, bundle);
                break;
            case R.id.ll_tgg:
                // Trace: realnameFlag 2 opens ChuangJianActivity. Otherwise realNameStatus 2 also
                // opens it. Any other pair, for example flag 1 and status 0, opens
                // New_TuigActivity.
                if (customInfo.getRealnameFlag()==2) {
                    startActivity(ChuangJianActivity.class, null);
                } else {
                    if (customInfo.getRealNameStatus()==2){
                        startActivity(ChuangJianActivity.class, null);
                    }else {
                        startActivity(New_TuigActivity.class, null);
                    }
                }

                break;
            case R.id.ll_wdqb:
                startActivity(New_MyQianBaoActivity.class, null);
                break;
            case R.id.tv_kufu:
                startActivity(KeFuActivity.class, null);
                break;
            case R.id.iv_bell:
                startActivity(SystmeMsgActivity.class, null);
                break;
            case R.id.iv_setting:
                startActivity(SettingActivity.class, null);
                break;
        }
    }

    private void getLoacationUserInfo() {
        // Reads the string parameter, with an empty default, and parses it with Gson into a
        // UserInfoBean. The token is then logged through KLog.
        String string = (String) getParam("用户信息", "");
        mUserInfo = new Gson().fromJson(string, UserInfoBean.class);
        KLog.i(mUserInfo.getToken());
    }

    @Override
    public void sharData(ShareBean bean) {

    }

    @Override
    public void getUserInfoResult(UserInfoBean dataBean) {
        // Only response code "1000" is acted on.
        if (dataBean.code.equals("1000")){
            dataBean.getCustomInfo().getIsAgent();
        }
    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao. DataBean bean) {
        // Only code "1000" updates the three text views, so any other code leaves the values
        // already shown. Each numeric balance is turned into text by appending an empty string.
        if (bean.code.equals("1000")){
            tv_balance.setText(bean.getRedenvelopeBalance()+"");
            tv_todayRebate.setText(bean.getIncomeBalance()+"");
            tv_historyAmount.setText(bean.getPromotionBalance()+"");
        }
    }

    @Override
    public void inviteCustomerAgent(ShareBean dataBean1) {

    }
}
