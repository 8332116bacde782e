/*
 * Declares cart screen interfaces for loading store info by a long store id, plus a second info
 * request keyed by a long cartIds.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

import com.belridor.huhushop.bean.ShopStoreInfoBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class ShopCarContract {
    public interface ShopCarView extends BaseView {

        void showShopStoreInfo(ShopStoreInfoBean bean);
    }
    public interface ShopCarModel {
        void getShopStoreInfo(Context context, long storeId, HttpCallBack callBack);
        void getShopInfo(Context context, long cartIds, HttpCallBack callBack);

    }
    public interface ShopCarPresenter {
        void getShopStoreInfo(Context context, long storeId);
        /**
         * Takes an extra amounts argument that the model's getShopInfo has no parameter for.
         */
        void getShopInfo(Context context, long cartIds,long amounts);
    }
}
