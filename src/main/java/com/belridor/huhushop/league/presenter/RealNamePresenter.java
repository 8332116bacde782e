/*
 * Handles real-name submission: it uploads a file to a given url and turns the raw server reply
 * into an UploadFileBean, and it submits real-name details for either a customer or a merchant.
 * uplodeImag drives the view through uploadpre, then uploadProoce progress calls, and finally
 * either uploadImageSuccess or uploadImageError. The two submit methods pass their fields
 * unchanged to RealNameModel. Each returns a ShengBean.DataBean through its own view callback, or
 * the exception through onError.
 */
package com.belridor.huhushop.league.presenter;

import android.content.Context;
import android.util.Log;

import com.belridor.huhushop.bean.ShengBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.league.contract.RealNameContract;
import com.belridor.huhushop.league.model.RealNameModel;
import com.google.gson.Gson;
import com.altador.framework.http.upload.HttpUploadCallBack;
import com.altador.framework.mvp.base.BasePresenter;

import java.io.File;

import org.json.JSONObject;

/**
 *实名上传
 */

public class RealNamePresenter extends BasePresenter<RealNameContract.RealNameContractView,RealNameModel> implements RealNameContract.RealNameContractPresenter {
    @Override
    public void uplodeImag(Context context, File file, String url) {
        // uploadpre is called before the model starts, so the view is prepared before any progress
        // callback can arrive.
        getView().uploadpre();
        getModel()
                .uplodeImag(context,file,url, new HttpUploadCallBack<String>() {

                    @Override
                    public void onSuccess(String str) {
                        try {
                            // The reply must be a JSON object holding a head object with
                            // statusCode and resultMessage, and on success a data field. With
                            // statusCode "1000", data is parsed by Gson; any other code becomes an
                            // Exception carrying resultMessage.
                            JSONObject json = new JSONObject(str);
                            JSONObject headObj = (JSONObject) json.get("head");

                            String statusCode = headObj.getString("statusCode");
                            // resultMessage is read before the status check, so a reply that lacks
                            // it throws here and is reported as an upload error even when
                            // statusCode is "1000".
                            String resultMessage = headObj.getString("resultMessage");

                            if ("1000".equals(statusCode)) {
                                String dataStr = json.getString("data");
                                Gson gson = new Gson();
                                UploadFileBean uploadFileBean = gson.fromJson(dataStr, UploadFileBean.class);
                                getView().uploadImageSuccess(uploadFileBean);
                            } else {
                                onError(new Exception(resultMessage));
                            }
                        } catch (Exception ex) {
                            // Every failure in this block lands in the same onError, including a
                            // head that is not a JSONObject and an exception thrown by
                            // uploadImageSuccess itself.
                            onError(ex);
                        }
                    }

                    @Override
                    public void onError(Exception ex) {
                        Log.e( "onResponse: ", "Exception");
                        getView().uploadImageError(ex);
                    }

                    @Override
                    public void onResponse(long arg0, long arg1) {
                        // The two progress values are forwarded unchanged and in the same order.
                        getView().uploadProoce(arg0,arg1);
                        Log.e( "onResponse: ", "党情"+arg0);
                    }
                });
    }

    @Override
    public void customerRealName(Context context, String customerName, String identityNo, String photoFront, String photoBack, String brokerOpenid, String promoCode) {
        getModel()
                .customerRealName(context,customerName, identityNo, photoFront, photoBack, brokerOpenid, promoCode,new HttpCallBack<ShengBean.DataBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(ShengBean.DataBean dataBean) {
                        getView().customerRealName(dataBean);
                    }
                });
    }

    @Override
    public void merchantRealname(Context context, String customerName, String identityNo, String photoFront, String photoBack, String shopName, String shopAddress, String shopSGMPic, String brokerOpenid, String promoCode) {
        getModel()
                .merchantRealname(context,customerName, identityNo, photoFront, photoBack, shopName, shopAddress, shopSGMPic, brokerOpenid, promoCode,new HttpCallBack<ShengBean.DataBean>() {
                    @Override
                    protected void onFail(Exception ex) {
                        getView().onError(ex);
                    }

                    @Override
                    public void onSuccess(ShengBean.DataBean dataBean) {
                        getView().merchantRealname(dataBean);
                    }
                });
    }
}
