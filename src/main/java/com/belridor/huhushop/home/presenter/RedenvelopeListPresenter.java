/*
 * Presenter for red-envelope features, turning each view request into one call on
 * RedenvelopeListModel with the arguments passed through in order. For every HTTP request, a
 * failure goes to the view's onError and a success is handed to the view method of the same name
 * as the request. Image upload is the exception: it signals the view before starting, reports byte
 * progress, and reads the raw JSON reply itself. For the upload, a head statusCode of "1000" means
 * success: its data is decoded into UploadFileBean. Any other code, or any parse failure, is
 * reported through uploadImageError.
 */
package com.belridor.huhushop.home.presenter;

import android.content.Context;
import android.util.Log;

import com.belridor.huhushop.bean.ActivitySignupBean;
import com.belridor.huhushop.bean.GetNewQianBao;
import com.belridor.huhushop.bean.HbGzBean;
import com.belridor.huhushop.bean.LingHbBean;
import com.belridor.huhushop.bean.LqHbBean;
import com.belridor.huhushop.bean.RedenvelopeBean;
import com.belridor.huhushop.bean.ShouHbBean;
import com.belridor.huhushop.bean.TianTzBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.bean.ZqXqBean;
import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.home.model.RedenvelopeListModel;
import com.belridor.huhushop.http.HttpCallBack;
import com.google.gson.Gson;
import com.altador.framework.base.BaseResult;
import com.altador.framework.http.upload.HttpUploadCallBack;
import com.altador.framework.mvp.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONObject;

public class RedenvelopeListPresenter extends BasePresenter<RedenvelopeListContract.RedenvelopeView,RedenvelopeListModel> implements RedenvelopeListContract.RedenvelopePresenter {

    @Override
    public void receiveRedenvelopeList(Context context, int page, int pageSize, String startTime, String endTime, int day, int orderByType, String distance, String extra) {
        // All nine query values go to the model unchanged; the TianTzBean.DataBean result type is
        // shared with customerSendRedenvelopeList, so only the view method called tells the two
        // lists apart.
        getModel().receiveRedenvelopeList(context, page, pageSize, startTime, endTime, day, orderByType, distance, extra, new HttpCallBack<TianTzBean.DataBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(TianTzBean.DataBean bean) {
                getView().receiveRedenvelopeList(bean);
            }
        });
    }

    @Override
    public void sendCustomerRedenvelope(Context context, int total, int maxNum, int day, int maxDistance, int daysLimit, int minPopularity, int maxPopularity, int orderStatus, String title, String content, String image, int rule, String startTime, String endTime, Double distance, int status, String province, String city, String district, String address, String lat, String lng, ArrayList<String> crowdGreads) {

        // Pure pass-through of every creation field, including the crowdGreads list; distance is a
        // boxed Double, so whatever the caller passes, null included, reaches the model as is.
        getModel().sendCustomerRedenvelope(context, total, maxNum, day, maxDistance, daysLimit, minPopularity, maxPopularity, orderStatus, title, content, image, rule, startTime, endTime, distance, status, province, city, district, address, lat, lng, crowdGreads, new HttpCallBack<RedenvelopeBean.DataBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(RedenvelopeBean.DataBean bean) {
                getView().sendCustomerRedenvelope(bean);
            }
        });
    }

    


    @Override
    public void getCustomerRedenvelope(Context context, int id) {
        // Fetches one envelope's details by id and hands the ZqXqBean.DataBean straight to the
        // view.
        getModel().getCustomerRedenvelope(context, id, new HttpCallBack<ZqXqBean.DataBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ZqXqBean.DataBean bean) {
                getView().getCustomerRedenvelope(bean);
            }
        });
    }

    @Override
    public void receiveRedenvelope(Context context, int id, String latitude, String longitude) {
        // Latitude and longitude are strings here and reach the model without parsing or checks.
        getModel().receiveRedenvelope(context, id, latitude, longitude, new HttpCallBack<LingHbBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(LingHbBean bean) {
                getView().receiveRedenvelope(bean);
            }
        });
    }

    @Override
    public void checkVerifyImageList(Context context, int RedenvelopeId, String code) {
        // The whole BaseResult goes to the view, so checking its result status is left to the
        // view.
        getModel().checkVerifyImageList(context, RedenvelopeId, code, new HttpCallBack<BaseResult>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }
            @Override
            public void onSuccess(BaseResult bean) {
                getView().checkVerifyImageList(bean);
            }
        });
    }

    @Override
    public void activitySignup(Context context, int id) {
        // Signup by activity id; the ActivitySignupBean is passed on without inspection.
        getModel().activitySignup(context, id, new HttpCallBack<ActivitySignupBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ActivitySignupBean bean) {
                getView().activitySignup(bean);
            }
        });
    }

    @Override
    public void redenvelopeReport(Context context, int RedenvelopeId, String reason, String reset) {

        // Reason and the extra reset text are passed as given; the view receives the raw
        // BaseResult.
        getModel().redenvelopeReport(context, RedenvelopeId, reason, reset, new HttpCallBack<BaseResult>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BaseResult bean) {
                getView().redenvelopeReport(bean);
            }
        });
    }

    @Override
    public void getRedenvelopeRule(Context context, int id) {

        // Rule lookup by id, result handed on as HbGzBean.
        getModel().getRedenvelopeRule(context, id, new HttpCallBack<HbGzBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(HbGzBean bean) {
                getView().getRedenvelopeRule(bean);
            }
        });
    }

    @Override
    public void newgetCustomerWallet(Context context) {
        // Needs only the context; the wallet data is forwarded as GetNewQianBao.DataBean.
        getModel().newgetCustomerWallet(context, new HttpCallBack<GetNewQianBao.DataBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(GetNewQianBao.DataBean bean) {
                getView().newgetCustomerWallet(bean);
            }
        });
    }

    @Override
    public void customerSendRedenvelopeList(Context context, int page, int pageSize, String startTime, String endTime, int day, int orderByType) {
        // Same paging and time filters as receiveRedenvelopeList, without the distance and extra
        // values.
        getModel().customerSendRedenvelopeList(context, page, pageSize, startTime, endTime, day, orderByType, new HttpCallBack<TianTzBean.DataBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(TianTzBean.DataBean bean) {
                getView().customerSendRedenvelopeList(bean);
            }
        });
    }

    @Override
    public void receiveVerifyImageList(Context context, int RedenvelopeId) {

        // Result arrives as LqHbBean.DataBean and is handed to the view unchanged.
        getModel().receiveVerifyImageList(context, RedenvelopeId, new HttpCallBack<LqHbBean.DataBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(LqHbBean.DataBean bean) {
                getView().receiveVerifyImageList(bean);
            }
        });
    }

    @Override
    public void modifyCustomerRedenvelope(Context context, int Redenvelope, String name, String content, String image, ArrayList<String> gradesId) {

        // The gradesId list is passed through as given; the view gets the raw BaseResult.
        getModel().modifyCustomerRedenvelope(context, Redenvelope, name, content, image, gradesId, new HttpCallBack<BaseResult>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(BaseResult bean) {
                getView().modifyCustomerRedenvelope(bean);
            }
        });
    }

    @Override
    public void yilingqulist(Context context, int pageNumber, int pageSize, String startTime, String pushTime, int day) {
        // Paging and time values pass straight through; the result goes to the view as
        // ShouHbBean.DataBean.
        getModel().yilingqulist(context, pageNumber, pageSize, startTime, pushTime, day, new HttpCallBack<ShouHbBean.DataBean>() {
            @Override
            protected void onFail(Exception e) {
                getView().onError(e);
            }

            @Override
            public void onSuccess(ShouHbBean.DataBean bean) {
                getView().yilingqulist(bean);
            }
        });
    }

    @Override
    public void uplodeImag(Context context, File file, String key) {


        // Called before the request starts, so the view can show its upload state before any
        // progress or result callback arrives.
        getView().uploadpre();
        getModel().uplodeImag(context, file, key, new HttpUploadCallBack<String>() {
            @Override
            public void onError(Exception e) {
                Log.e("onResponse: ","Exception");
                // Every upload failure ends here: transport errors, non-"1000" status codes and
                // parse exceptions from onSuccess all call this onError.
                getView().uploadImageError(e);
            }

            @Override
            public void onResponse(long currentSize, long totalSize) {
                // Passes bytes sent and total size; for example, 51200 of 204800 lets the view
                // show 25%.
                getView().uploadProoce(currentSize,totalSize);
                Log.e("onResponse: ","党情"+currentSize);
            }

            @Override
            public void onSuccess(String result) {
                try {
                    // Expects an envelope like
                    // {"head":{"statusCode":..,"resultMessage":..},"data":..}; a missing head or
                    // key throws JSONException, which the catch below handles.
                    JSONObject json = new JSONObject(result);
                    JSONObject head = (JSONObject) json.get("head");
                    String statusCode = head.getString("statusCode");
                    String message = head.getString("resultMessage");
                    // Compared as a string: "1000" leads to decoding, and any other code becomes
                    // an Exception carrying the server's resultMessage.
                    if ("1000".equals(statusCode)) {
                        // org.json getString turns a nested object into its JSON text, which Gson
                        // then parses into UploadFileBean.
                        String tokenStr = json.getString("data");
                        UploadFileBean uploadData = new Gson().fromJson(tokenStr, UploadFileBean.class);
                        getView().uploadImageSuccess(uploadData);
                    } else {
                        // Calls this callback's own onError, so the failure reaches
                        // uploadImageError rather than the view's onError.
                        onError(new Exception(message));
                    }
                } catch (Exception e) {
                    // Malformed JSON or a Gson failure takes the same error path as a transport
                    // error.
                    onError(e);
                }
            }
        });
    }
}
