/*
 * Screen that shows the personal agent authorization document as an image. initData requests agent
 * info through JoinImmediatelyInfoPresenter. getAgentInfo then loads the returned certificate URL
 * into the image view with Glide. The back text view only finishes the activity. The other
 * contract callbacks are empty because this screen uses only the agent-info result.
 */
package com.belridor.huhushop.league.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.belridor.huhushop.R;
import com.belridor.huhushop.base.BaseHHSActivity;
import com.belridor.huhushop.bean.EarningBean;
import com.belridor.huhushop.bean.GetAgentInfoBean;
import com.belridor.huhushop.bean.GetAgentUrl;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.ShareBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.league.contract.JoinImmediatelyContract;
import com.belridor.huhushop.league.presenter.JoinImmediatelyInfoPresenter;
import com.altador.framework.mvp.inject.InjectPresenter;
import com.altador.framework.navigationbar.DefaultNavigationBar;

public class AgentCertUrlActivity extends BaseHHSActivity<JoinImmediatelyInfoPresenter> implements JoinImmediatelyContract.JoinImmediatelyContractView {
    @BindView(R.id.tv_back)
    TextView tv_back;
    @BindView(R.id.img_sqs)
    ImageView img_sqs;
    @InjectPresenter
    JoinImmediatelyInfoPresenter joinImmediatelyInfoPresenter;
    @Override
    protected void parseIntent(Bundle bundle) {

    }

    @Override
    protected void intTitle() {
new DefaultNavigationBar.Builder(this).setTitle("个人代理授权书").build();
    }

    @Override
    protected void initView() {
// Tapping the back text just finishes this screen and returns to whatever opened it; there is
// nothing to save.
tv_back.setOnClickListener(new View.OnClickListener() {
    @Override
    public void onClick(View v) {
        finish();
    }
});
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
// The request is made once, when data is initialized; nothing reloads the image after that.
joinImmediatelyInfoPresenter.getAgentInfo(this);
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
    public void onSuccess(GetAgentUrl results) {

    }

    @Override public void getAgentInfo(GetAgentInfoBean.DataBean results) {
        // The image is loaded only when the result code is "1000"; otherwise the image view keeps
        // its layout default. Glide.with(this) ties the load to this activity's lifecycle, so the
        // load stops when the activity is destroyed.
        if(results.code.equals("1000")){
            Glide.with(this)
                    .load(results.getAgentCertUrl())
                    .into(img_sqs);
        }
    }

    @Override
    public void getUserInfoResult(UserInfoBean results) {

    }

    @Override
    public void inviteCustomerAgent(ShareBean results) {

    }

    @Override
    public void newgetCustomerWallet(GetNewQianBao.DataBean results) {

    }

    @Override
    public void sharData(ShareBean shareBean) {

    }

    @Override
    public void showEarnings(EarningBean results) {

    }

    @Override
    public int getlayoutId() {
        return R.layout.activity_agentcerturl;
    }


}
