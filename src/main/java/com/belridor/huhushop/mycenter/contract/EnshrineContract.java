/*
 * Declares two parallel favorite list queries, In and Out, with identical parameters: latitude and
 * longitude as doubles, a geoType, a scope, search text and a sort string. Both answer with a
 * ShopStoreListBane, each delivered to its own view method.
 */
package com.belridor.huhushop.mycenter.contract;

import android.content.Context;

import com.belridor.huhushop.bean.ShopStoreListBane;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.mvp.base.BaseView;

public class EnshrineContract {

    public interface EnshrineModel {
        /**
         * The In and Out variants differ here only by name. Their argument order, including
         * geoType before scope, has to stay the same across model and presenter.
         */
        void getFavoriteInList(Context mContext, double latitude , double longitude ,int geoType, int scope, String searchText , String sort, HttpCallBack httpCallBack);
        void getFavoriteOutList(Context mContext, double latitude , double longitude , int geoType,int scope, String searchText , String sort, HttpCallBack httpCallBack);
    }

    public interface EnshrineView extends BaseView {
        void showFavoriteInListSuccess(ShopStoreListBane bean);
        void showFavoriteOutListSuccess(ShopStoreListBane bean);
    }

    public interface EnshrinePresenter {
        void getFavoriteInList(Context mContext, double latitude , double longitude ,int geoType, int scope, String searchText , String sort);
        void getFavoriteOutList(Context mContext, double latitude , double longitude , int geoType,int scope, String searchText , String sort);
    }


}
