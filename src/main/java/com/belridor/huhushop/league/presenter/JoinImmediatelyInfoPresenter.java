/*
 * Relays seven account and invitation requests from the view to JoinImmediatelyInfoModel and
 * delivers each response to a matching view callback. The presenter has no fields, and each method
 * only builds an anonymous HttpCallBack whose onSuccess passes the model's object straight on.
 * Error handling differs by request: getAgentInfo, inviteCustomerAgent, getEarnings and 邀请商户 send
 * failures to onError, while the wallet, agent-URL and user-info requests leave onFail empty, so
 * the view gets no callback when those fail.
 */
package com.belridor.huhushop.league.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.EarningBean;
import com.belridor.huhushop.bean.GetAgentInfoBean;
import com.belridor.huhushop.bean.GetAgentUrl;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.ShareBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.league.contract.JoinImmediatelyContract;
import com.belridor.huhushop.league.model.JoinImmediatelyInfoModel;
import com.altador.framework.mvp.base.BasePresenter;

/**
 *商户加盟插敌
 */

public class JoinImmediatelyInfoPresenter extends BasePresenter<JoinImmediatelyContract.JoinImmediatelyContractView,JoinImmediatelyInfoModel> implements JoinImmediatelyContract.JoinImmediatelyContractPresenter {
    @Override
    public void newgetCustomerWallet(Context context, String index) {
        getModel()
                .newgetCustomerWallet(context,index,new HttpCallBack<GetNewQianBao.DataBean>() {
                    @Override
                    protected void onFail(Exception ex) {

                    }

                    @Override
                    public void onSuccess(GetNewQianBao.DataBean dataBean) {
                        getView().newgetCustomerWallet(dataBean);
                    }
                });
    }

    @Override
    public void getAgentUrl(Context context) {
        getModel().getAgentUrl(context,new HttpCallBack<GetAgentUrl>() {
            @Override
            protected void onFail(Exception ex) {

            }

            @Override
            public void onSuccess(GetAgentUrl url) {
                // Unlike the other results, the agent URL goes to the view's general onSuccess
                // callback, and it carries the whole GetAgentUrl object rather than an inner
                // DataBean.
                getView().onSuccess(url);
            }
        });
    }

    @Override
    public void getUserInfo(Context context) {
        getModel()

                .getUserInfo(context, new HttpCallBack<UserInfoBean>() {
                    @Override
                    protected void onFail(Exception ex) {

                    }

                    @Override
                    public void onSuccess(UserInfoBean userInfoBean) {
                        getView().getUserInfoResult(userInfoBean);
                    }
                });
    }

    @Override
    public void getAgentInfo(Context context) {
        getModel()

                .getAgentInfo(context,new HttpCallBack<GetAgentInfoBean.DataBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(GetAgentInfoBean.DataBean dataBean) {
                        getView().getAgentInfo(dataBean);
                    }
                });
    }

    @Override
    public void inviteCustomerAgent(Context context) {
        getModel()

                .inviteCustomerAgent(context,new HttpCallBack<ShareBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        // inviteCustomerAgent and 邀请商户 both produce a ShareBean but deliver it to
                        // different view methods, inviteCustomerAgent and sharData, so the view
                        // can tell which invitation request the share data came from.
                        getView().inviteCustomerAgent(shareBean);
                    }
                });
    }

    @Override
    public void getEarnings(Context context) {
        getModel()

                .getEarnings(context,new HttpCallBack<EarningBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(EarningBean earningBean) {
                        getView().showEarnings(earningBean);
                    }

                });
    }


    @Override
    public void 邀请商户(Context context) {
        // This is the only request in this presenter that signals onLoading before calling the
        // model. Its failure path ends in onError and its success path in sharData, so the view
        // must treat either callback as the end of loading.
        getView().onLoading();
        getModel()

                .邀请商户(context,new HttpCallBack<ShareBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(ShareBean shareBean) {
                        getView().sharData(shareBean);
                    }
                });
    }
}
