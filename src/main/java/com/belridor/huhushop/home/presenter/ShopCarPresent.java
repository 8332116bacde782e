/*
 * Requests shop store details and shop info through ShopCarModel. getShopStoreInfo sends its
 * result to showShopStoreInfo and any failure to onError. getShopInfo sends only mechartId to the
 * model. It carries shopid as a tag on its callback so the success handler can read it back.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.ShopInfoResultBean;
import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.home.contract.ShopCarContract;
import com.belridor.huhushop.home.model.ShopCarModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BasePresenter;

import java.util.HashMap;
import java.util.Map;

public class ShopCarPresent extends BasePresenter<ShopCarContract.ShopCarView, ShopCarModel> implements
        ShopCarContract.ShopCarPresenter {

    Map map = new HashMap();

    @Override
    public void getShopStoreInfo(Context context, long shopid) {
        // The long shopid is passed through unchanged, and both outcomes reach the view through
        // the callback.
        getModel().getShopStoreInfo(context, shopid, new HttpCallBack<ShopStoreInfoBean>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(ShopStoreInfoBean bean) {
                getView().showShopStoreInfo(bean);
            }
        });
    }

    @Override
    public void getShopInfo(Context context, long shopid, long mechartId) {
        // The callback is held in a local variable instead of being passed inline, so its tag can
        // be set before the request starts.
        HttpCallBack<ShopInfoResultBean> callBack = new HttpCallBack<ShopInfoResultBean>() {
            @Override
            protected void onFail(Exception ex) {
                getView().onError(ex);
            }

            @Override
            public void onSuccess(ShopInfoResultBean bean) {
                // the result is not passed on to the view
                long listPosition = (long) getTag();

                listPosition = shopid;

            }
        };
        // The tag travels with the callback object. This lets onSuccess recover shopid even though
        // the model call below only receives mechartId. Setting it first guarantees it is present
        // whenever the callback runs.
        callBack.setTag(shopid);
        getModel().getShopInfo(context, mechartId, callBack);
    }

}
