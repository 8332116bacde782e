/*
 * Combines submitting feedback text with a paged message list query. The feedback path has three
 * view callbacks: two without arguments and one taking an Exception. The list only delivers a
 * MessageBaen.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.MessageBaen;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class KeFuContract {

    public interface KeFuModel {
        void commitFeedback(Context mContext, String content, HttpCallBack httpCallBack);
        /**
         * page and pageSize are plain ints, so whether the first page is 0 or 1 is decided outside
         * this interface.
         */
        void getMessageList(Context mContext,  int page ,int pageSize,HttpCallBack httpCallBack);

    }

    public interface KeFuView extends BaseView {
        void commitMessgeSuccess();
        void commitMessgeOnFail(Exception e);
        void onCommitMessgeIng();

        void showMessageList(MessageBaen bean);


    }

    public interface KeFuPresenter {
        void commitFeedback(Context mContext, String content);
        void getMessageList(Context mContext, int page ,int pageSize);

    }


}
