/*
 * Declares the interfaces of the red envelope feature. It covers listing sent, received and
 * already received envelopes, reading the wallet and the rules, checking and submitting
 * verification data, and receiving an envelope. It also covers sign-up info, creating, modifying
 * and reporting an envelope, and uploading an image. RedenvelopeViewModel plays the model role:
 * its methods take an HttpCallBack, except uplodeImag, which takes an EngineUploadCallBack.
 * RedenvelopePresenter mirrors it without callbacks. RedenvelopeView receives each result, plus
 * separate upload stage methods.
 */
package com.belridor.huhushop.home.contract;

import android.content.Context;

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
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.base.BaseResult;
import com.altador.framework.http.upload.EngineUploadCallBack;
import com.altador.framework.mvp.base.BaseView;

import java.io.File;
import java.util.ArrayList;

import org.json.JSONException;

public class RedenvelopeListContract {

    /**
     * Acts as the model in this contract: every method receives the callback that will carry its
     * result, unlike the methods of RedenvelopePresenter.
     */
    public interface RedenvelopeViewModel {


        //获取客户自己发的所有红包列表
        void customerSendRedenvelopeList(Context context, int page, int pageSize, String starttime, String endtime, int status, int active, HttpCallBack httpCallBack);


        //获取客户参与的红包记录列表
        void receiveRedenvelopeList(Context context, int page, int pagesize, String starttime, String endtime, int status, int feetype, String type, String code, HttpCallBack httpCallBack);

        //获取金额
        void newgetCustomerWallet(Context context, HttpCallBack httpCallBack);


        //获取活动规则
        void getRedenvelopeRule(Context context, int feetype, HttpCallBack httpCallBack);


        //查询领取者的验证信息
        void checkVerifyImageList(Context context, int redenvelopeId, String type, HttpCallBack httpCallBack);//查询客户验证码

        //参与者上传验证信息
        void receiveVerifyImageList(Context context, int redenvelopeId, HttpCallBack httpCallBack);//提交验证码 生成订单


        /**
         * Takes receiveId plus the receiver's tel and name; the view gets the whole LingHbBean
         * back rather than a DataBean.
         */
        void receiveRedenvelope(Context context, int receiveId, String tel, String name, HttpCallBack httpCallBack);//继续的红包活动调用

        void activitySignup(Context context, int activeid, HttpCallBack httpCallBack);//获取活动报名信息


        //查询发起红包时的验证码信息
        void getCustomerRedenvelope(Context context, int redenvelopeId, HttpCallBack httpCallBack);//查询客户验证码


        /**
         * This is the only model method declared to throw JSONException, so callers must catch or
         * propagate it; the presenter's version declares no exception and so has to handle it
         * itself. huidu is a boxed Double and may therefore be null. images travels as an
         * ArrayList of Strings.
         */
        void sendCustomerRedenvelope(Context context, int type, int packagecount, int redenvelopecount, int isverifyreceiver, int screentype, int male, int ageRangeA, int ageRangeB, String blessing, String remark, String starttime, int validdays, String getuseraddr, String getuseraddrdetail, Double huidu, int hongbaofenbuweizhi, String jtdiqu, String fenleis, String peoplecount, String tel, String name, String address, ArrayList<String> images, HttpCallBack httpCallBack) throws JSONException;//提交验证码 生成订单


        /**
         * Identifies the existing envelope by redenvelopeId and sends blessing, tex, tel and an
         * image list; the view only receives a plain BaseResult.
         */
        void modifyCustomerRedenvelope(Context context, int redenvelopeId, String blessing, String tex, String tel, ArrayList<String> images, HttpCallBack httpCallBack);


        /**
         * Reports an envelope by id with a typedetail string and a remark; the outcome comes back
         * as a BaseResult.
         */
        void redenvelopeReport(Context context, int redenvelopeId, String typedetail, String remark, HttpCallBack httpCallBack);


        /**
         * Takes EngineUploadCallBack instead of HttpCallBack. The view has uploadpre,
         * uploadProoce, uploadImageSuccess and uploadImageError for the stages of the upload.
         */
        void uplodeImag(Context context, File file, String screenshot, EngineUploadCallBack callBack);


        /**
         * A paged list bounded by starttime and endtime and filtered by memberid; its result
         * reaches the view as ShouHbBean.DataBean.
         */
        void yilingqulist(Context context, int page, int pagesize, String starttime, String endtime, int memberid, HttpCallBack httpCallBack);


    }


    /**
     * Each method takes the same arguments, in the same order, as the RedenvelopeViewModel method
     * of the same name, minus the callback.
     */
    public interface RedenvelopePresenter {


        void customerSendRedenvelopeList(Context context, int page, int pageSize, String starttime, String endtime, int status, int active);


        void receiveRedenvelopeList(Context context, int page, int pagesize, String starttime, String endtime, int status, int feetype, String type, String code);


        void newgetCustomerWallet(Context context);


        void getRedenvelopeRule(Context context, int feetype);


        void checkVerifyImageList(Context context, int redenvelopeId, String type);

        void receiveVerifyImageList(Context context, int redenvelopeId);


        void receiveRedenvelope(Context context, int receiveId, String tel, String name);

        void activitySignup(Context context, int activeid);//获取活动报名信息


        void getCustomerRedenvelope(Context context, int redenvelopeId);//查询客户验证码


        void sendCustomerRedenvelope(Context context, int type, int packagecount, int redenvelopecount, int isverifyreceiver, int screentype, int male, int ageRangeA, int ageRangeB, String blessing, String remark, String starttime, int validdays, String getuseraddr, String getuseraddrdetail, Double huidu, int hongbaofenbuweizhi, String jtdiqu, String fenleis, String peoplecount, String tel, String name, String address, ArrayList<String> images);//提交验证码 生成订单


        void modifyCustomerRedenvelope(Context context, int redenvelopeId, String blessing, String tex, String tel, ArrayList<String> images);


        void redenvelopeReport(Context context, int redenvelopeId, String typedetail, String remark);


        /**
         * Takes only the file and the screenshot string; start, progress, success and error are
         * reported through the view's upload methods.
         */
        void uplodeImag(Context context, File file, String screenshot);


        void yilingqulist(Context context, int page, int pagesize, String starttime, String endtime, int memberid);

    }


    /**
     * customerSendRedenvelopeList and receiveRedenvelopeList both deliver a TianTzBean.DataBean,
     * so the two results share one type.
     */
    public interface RedenvelopeView extends BaseView {


        void customerSendRedenvelopeList(TianTzBean.DataBean dataBean);


        void receiveRedenvelopeList(TianTzBean.DataBean dataBean);


        void newgetCustomerWallet(GetNewQianBao.DataBean dataBean);


        void getRedenvelopeRule(HbGzBean hbGzBean);//发红包时的规则


        void checkVerifyImageList(BaseResult baseResult);//查询客户验证码

        void receiveVerifyImageList(LqHbBean.DataBean baseResult);//查询验证时的规则


        void receiveRedenvelope(LingHbBean lingHbBean);

        void activitySignup(ActivitySignupBean dataBean);//获取活动报名信息


        void getCustomerRedenvelope(ZqXqBean.DataBean redenvelopeDetailBean);//查询客户验证码


        void sendCustomerRedenvelope(RedenvelopeBean.DataBean baseResult);//提交验证码 生成订单


        void modifyCustomerRedenvelope(BaseResult baseResult);


        void redenvelopeReport(BaseResult baseResult);


        void uploadImageError(Exception e);

        /**
         * Declared to throw JSONException, so whatever hands over the upload result must catch or
         * propagate it.
         */
        void uploadImageSuccess(UploadFileBean fileBean) throws JSONException;

        void uploadpre();

        /**
         * Gets the amount done and the total as longs; a percentage is progress * 100 / total,
         * e.g. 512 of 2048 gives 25.
         */
        void uploadProoce(long progress, long total);

        void yilingqulist(ShouHbBean.DataBean dataBean);


    }

}
