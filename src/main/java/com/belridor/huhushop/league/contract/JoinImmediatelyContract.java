/*
 * Declares the model, presenter and view roles for one screen's account data: user info, agent
 * info, the agent invite share, earnings, the 邀请商户 request, the agent URL and the wallet. Each
 * presenter method mirrors a model method without the HttpCallBack. Results reach the view through
 * its callbacks, whose names do not always match the request names.
 */
package com.belridor.huhushop.league.contract;

import android.content.Context;

import com.belridor.huhushop.bean.EarningBean;
import com.belridor.huhushop.bean.GetAgentInfoBean;
import com.belridor.huhushop.bean.GetAgentUrl;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.ShareBean;
import com.belridor.huhushop.bean.UserInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class JoinImmediatelyContract {
    public interface JoinImmediatelyContractModel {
        void getUserInfo(Context context, HttpCallBack httpCallBack);

        void getAgentInfo(Context context, HttpCallBack httpCallBack);

        void inviteCustomerAgent(Context context, HttpCallBack httpCallBack);


        void getEarnings(Context context, HttpCallBack httpCallBack);

        void 邀请商户(Context context, HttpCallBack httpCallBack);

        void getAgentUrl(Context context, HttpCallBack httpCallBack);
        /**
         * The only request in this contract that takes an argument besides the Context.
         */
        void newgetCustomerWallet(Context context,String customerId ,HttpCallBack httpCallBack);
    }

    public interface JoinImmediatelyContractPresenter {
        void getUserInfo(Context context);

        void getAgentInfo(Context context);

        void inviteCustomerAgent(Context context);


        void getEarnings(Context context);

        void 邀请商户(Context context);
        void getAgentUrl(Context context);

        void newgetCustomerWallet(Context context,String customerId );

    }

    public interface JoinImmediatelyContractView extends BaseView {
        void getUserInfoResult(UserInfoBean userInfoBean);

        void getAgentInfo(GetAgentInfoBean.DataBean dataBean);

        void inviteCustomerAgent(ShareBean shareBean);

        void showEarnings(EarningBean dataBean);


        /**
         * Takes a ShareBean like inviteCustomerAgent does, but no model or presenter method shares
         * its name.
         */
        void sharData(ShareBean shareBean);
        void onSuccess(GetAgentUrl bean);

        void newgetCustomerWallet(GetNewQianBao.DataBean dataBean);
    }
}
