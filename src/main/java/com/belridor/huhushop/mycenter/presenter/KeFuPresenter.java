/*
 * Handles the message screen: getMessageList loads one page of messages and commitFeedback sends a
 * text message. Each has its own progress and result methods on the view.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.CommonBean;
import com.belridor.huhushop.bean.MessageBaen;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.KeFuContract;
import com.belridor.huhushop.mycenter.model.KeFuModel;
import com.altador.framework.mvp.base.BasePresenter;

public class KeFuPresenter extends BasePresenter<KeFuContract.KeFuView, KeFuModel> implements KeFuContract.KeFuPresenter {
    @Override
    public void getMessageList(Context context, int pageIndex, int pageSize) {
        // The list uses the generic onLoading and onError, while the feedback path below uses its
        // own commit-specific methods, so a failed submission is not reported the same way as a
        // failed list load.
        getView().onLoading();
        getModel().getMessageList(context, pageIndex, pageSize, new HttpCallBack<MessageBaen>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(MessageBaen baen) {
                getView().showMessageList(baen);
            }
        });
    }

    @Override
    public void commitFeedback(Context context, String messageContents) {
        // Signals the commit in progress before the request. The text is passed as is and the
        // CommonBean reply is dropped, since commitMessgeSuccess takes no data.
        getView().onCommitMessgeIng();
        getModel().commitFeedback(context, messageContents, new HttpCallBack<CommonBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().commitMessgeOnFail(e);
            }

            @Override
            public void onSuccess(CommonBean bean) {
                getView().commitMessgeSuccess();
            }
        });

    }
}
