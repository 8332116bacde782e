/*
 * Loads the two favorites lists, in and out, through EnshrineModel using the same location,
 * paging, type and keyword arguments. Both methods return a ShopStoreListBane but report to
 * separate view methods. The view can therefore keep the two lists apart even when both requests
 * are in flight.
 */
package com.belridor.huhushop.mycenter.presenter;

import android.content.Context;

import com.belridor.huhushop.bean.ShopStoreListBane;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.mycenter.contract.EnshrineContract;
import com.belridor.huhushop.mycenter.model.EnshrineModel;
import com.altador.framework.mvp.base.BasePresenter;

public class EnshrinePresenter extends BasePresenter<EnshrineContract.EnshrineView, EnshrineModel> implements EnshrineContract.EnshrinePresenter {
    @Override
    public void getFavoriteInList(Context context, double latitude, double longitude, int pageIndex, int pageSize, String type, String keyword) {
        // Latitude and longitude pass on as doubles without checks, and neither method here shows
        // a loading state.
        getModel().getFavoriteInList(context, latitude, longitude, pageIndex, pageSize, type, keyword, new HttpCallBack<ShopStoreListBane>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ShopStoreListBane bane) {
                getView().showFavoriteInListSuccess(bane);
            }
        });
    }

    @Override
    public void getFavoriteOutList(Context context, double latitude, double longitude, int pageIndex, int pageSize, String type, String keyword) {
        // This method mirrors getFavoriteInList except for the model call and the view method, so
        // keep the two in step when their arguments change.
        getModel().getFavoriteOutList(context, latitude, longitude, pageIndex, pageSize, type, keyword, new HttpCallBack<ShopStoreListBane>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ShopStoreListBane bane) {
                getView().showFavoriteOutListSuccess(bane);
            }
        });
    }
}
