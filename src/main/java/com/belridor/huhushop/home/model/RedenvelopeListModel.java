/*
 * Groups the red-envelope requests: fetching, reporting, sending and modifying an envelope, a
 * wallet lookup, activity signup, paged lists of sent and received envelopes, image verification,
 * image upload, receiving, and rule lookup. All but one build an HttpUtils request and deliver the
 * reply to an HttpCallBack. uplodeImag instead takes the builder's upload path with an
 * EngineUploadCallBack so that a file can be sent. The send and modify calls share a step that
 * turns the caller's ArrayList of picture strings into an org.json JSONArray before adding it as
 * picList. No fields are kept, so each call is independent.
 */
package com.belridor.huhushop.home.model;

import android.content.Context;

import com.belridor.huhushop.home.contract.RedenvelopeListContract;
import com.belridor.huhushop.http.HttpCallBack;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.http.upload.EngineUploadCallBack;
import com.altador.framework.mvp.base.BaseModel;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

public class RedenvelopeListModel extends BaseModel implements RedenvelopeListContract.RedenvelopeViewModel {

    @Override
    public void getCustomerRedenvelope(Context context, int redenvelopeId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/getCustomerRedenvelope")
                .addParam("redenvelopeId",redenvelopeId)
                .execute(callBack);
    }

    @Override
    public void redenvelopeReport(Context context, int redenvelopeId, String mobile, String reportContent, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/redenvelopeReport")
                .addParam("redenvelopeId",redenvelopeId)
                .addParam("mobile",mobile)
                .addParam("reportContent", reportContent)
                .execute(callBack);
    }

    /**
     * Every argument except picList is forwarded unchanged under its own name. The coordinates
     * travel as strings, grossAmount is a boxed Double, and the age, sex and scope values are
     * ints. None of these values is checked against the others here, such as minAge against
     * maxAge.
     */
    @Override
    public void sendCustomerRedenvelope(Context context, int redenvelopeType, int shareObject, int publishObject, int accessCount, int receiverSex, int minAge, int maxAge, int geoScope, String addressTitle, String addressLongitude, String addressLatitude, int merchantId, String merchantName, String merchantUrl, Double grossAmount, int maxQuality, String startTime, String endTime, String effectiveTime, String titleContent, String msgContent, String picUrl, ArrayList<String> picList, HttpCallBack callBack) {
        // Gson serialises the list to JSON text and JSONArray parses it back, so picList reaches
        // addParam as a JSONArray rather than a Java list. For ["a.jpg","b.jpg"] the array holds
        // those two strings, and an empty list gives an empty array.
        Gson gson= new GsonBuilder().disableHtmlEscaping().create();

        String json=gson.toJson(picList);
        JSONArray picarray= null;
        // A null picList serialises to the text null, which the JSONArray constructor rejects with
        // JSONException. The catch only prints the trace, so picarray stays null and the request
        // is still sent with it.
        try {
            picarray = new JSONArray(json);
        } catch (JSONException e) {
           e.printStackTrace();
        }
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/sendCustomerRedenvelope")
                .addParam("redenvelopeType",redenvelopeType)
                .addParam("shareObject",shareObject)
                .addParam("publishObject",publishObject)
                .addParam("accessCount",accessCount)
                .addParam("receiverSex", receiverSex)
                .addParam("minAge", minAge)
                .addParam("maxAge", maxAge)
                .addParam("geoScope", geoScope)
                .addParam("addressTitle",addressTitle)
                .addParam("addressLongitude",addressLongitude)
                .addParam("merchantId",merchantId)
                .addParam("addressLatitude",addressLatitude)
                .addParam("merchantName",merchantName)
                .addParam("merchantUrl",merchantUrl)
                .addParam("grossAmount",grossAmount)
                .addParam("maxQuality",maxQuality)
                .addParam("startTime",startTime)
                .addParam("endTime",endTime)
                .addParam("effectiveTime",effectiveTime)
                .addParam("titleContent",titleContent)
                .addParam("msgContent",msgContent)
                .addParam("picUrl",picUrl)
                .addParam("picList",picarray)
                .execute(callBack);
    }

    /**
     * This uses the same list conversion as sendCustomerRedenvelope, with the same outcome for a
     * null picList. It sends only the envelope id plus the editable text and pictures.
     */
    @Override
    public void modifyCustomerRedenvelope(Context context, int redenvelopeId, String titleContent, String msgContent, String picUrl, ArrayList<String> picList, HttpCallBack callBack) {
        Gson gson= new GsonBuilder().disableHtmlEscaping().create();
        String json=gson.toJson(picList);
        JSONArray picarray= null;
        try {
            picarray = new JSONArray(json);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/modifyCustomerRedenvelope")
                .addParam("redenvelopeId",redenvelopeId)
                .addParam("titleContent",titleContent)
                .addParam("msgContent",msgContent)
                .addParam("picUrl",picUrl)
                .addParam("picList", picarray)
                .execute(callBack);
    }

    /**
     * Sends the same parameterless wallet request as ChuangJianModel.newgetCustomerWallet, so the
     * two must change together if that request changes.
     */
    @Override
    public void newgetCustomerWallet(Context context, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/getCustomerWallet")
                .execute(callBack);
    }

    @Override
    public void activitySignup(Context context, int activityType, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/activitySignup")
                .addParam("redenvelopeId",activityType)
                .execute(callBack);
    }

    /**
     * Filters by paging, a time window given as strings, and a type, without the status and
     * coordinates that receiveRedenvelopeList adds.
     */
    @Override
    public void yilingqulist(Context context, int pageIndex,int pageNumber,String startTime,String endTime, int redenvelopeType, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/receiveRedenvelopeList")
                .addParam("pageIndex",pageIndex)
                .addParam("pageNumber",pageNumber)
                .addParam("startTime",startTime)
                .addParam("endTime",endTime)
                .addParam("redenvelopeType",redenvelopeType)
                .execute(callBack);
    }

    /**
     * Works like yilingqulist but also filters by status. startTime and endTime are forwarded as
     * unparsed text.
     */
    @Override
    public void customerSendRedenvelopeList(Context context, int pageIndex, int pageNumber, String startTime, String endTime, int status, int redenvelopeType, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/customerSendRedenvelopeList")
                .addParam("pageIndex",pageIndex)
                .addParam("pageNumber",pageNumber)
                .addParam("startTime",startTime)
                .addParam("endTime",endTime)
                .addParam("status",status)
                .addParam("redenvelopeType",redenvelopeType)
                .execute(callBack);
    }

    @Override
    public void receiveVerifyImageList(Context context, int redenvelopeId, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/receiveVerifyImageList")
                .addParam("redenvelopeId",redenvelopeId)
                .execute(callBack);
    }

    /**
     * The verifyId comes from the caller, and nothing in this class ties it to the redenvelopeId
     * used by receiveVerifyImageList.
     */
    @Override
    public void checkVerifyImageList(Context context, int verifyId, String verifyCode, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/checkVerifyImageList")
                .addParam("verifyId",verifyId)
                .addParam("verifyCode", verifyCode)
                .execute(callBack);
    }

    /**
     * The file goes out as imageFile with its name as filename. The request is started with uplod
     * rather than execute, so the result is reported to the EngineUploadCallBack instead of an
     * HttpCallBack.
     */
    @Override
    public void uplodeImag(Context context, File file, String name, EngineUploadCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/file/uploadImage")
                .addParam("filename", name)
                .addParam("imageFile", file)
                .uplod(callBack);
    }

    /**
     * The receiver's position goes out as longitude and latitude strings together with the
     * envelope id.
     */
    @Override
    public void receiveRedenvelope(Context context, int redenvelopeId, String addressLongitude, String addressLatitude, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/receiveRedenvelope")
                .addParam("redenvelopeId",redenvelopeId)
                .addParam("addressLongitude",addressLongitude)
                .addParam("addressLatitude", addressLatitude)
                .execute(callBack);
    }

    @Override
    public void getRedenvelopeRule(Context context, int redenvelopeType, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/getRedenvelopeRule")
                .addParam("redenvelopeType",redenvelopeType)
                .execute(callBack);
    }

    /**
     * This is the fullest list query: paging, a time window, status, type, and the caller's
     * coordinates as strings, all forwarded without checks.
     */
    @Override
    public void receiveRedenvelopeList(Context context, int pageIndex, int pageNumber, String startTime,String endTime, int redenvelopeType, int status, String addressLongitude, String addressLatitude, HttpCallBack callBack) {
        HttpUtils.with(context)
                .url("https://api.shop.example:8022/api/account/common/v2/getCustomerRedenvelopeList")
                .addParam("pageIndex",pageIndex)
                .addParam("pageNumber",pageNumber)
                .addParam("startTime",startTime)
                .addParam("endTime", endTime)
                .addParam("status", status)
                .addParam("redenvelopeType", redenvelopeType)
                .addParam("addressLongitude",addressLongitude)
                .addParam("addressLatitude",addressLatitude)
                .execute(callBack);
    }
}
