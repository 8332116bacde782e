/*
 * Declares the model, presenter and view roles for fetching invite agent and invite merchant data;
 * the presenter mirrors each model call without the HttpCallBack, and the view receives the parsed
 * DataBean.
 */
package com.belridor.huhushop.league.contract;

import android.content.Context;

import com.belridor.huhushop.bean.GetInviteMerchantBean;
import com.belridor.huhushop.bean.GetInviteMerchantSBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class AgetContract {
    public interface AgetContractModel {
        void getInviteAgent(Context context, HttpCallBack httpCallBack);


        void getInviteMerchant(Context context, HttpCallBack httpCallBack);
    }

    public interface AgetContractPresenter {
    void getInviteAgent(Context context);

        void getInviteMerchant(Context context);

    }

    public interface AgetContractView extends BaseView {
        /**
         * Receives a GetInviteMerchantBean.DataBean, while getInviteMerchant below receives the
         * differently typed GetInviteMerchantSBean.DataBean.
         */
        void getInviteAgent(GetInviteMerchantBean.DataBean dataBean);

        void getInviteMerchant(GetInviteMerchantSBean.DataBean dataBean);
    }
}
