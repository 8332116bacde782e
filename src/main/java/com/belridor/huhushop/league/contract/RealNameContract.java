/*
 * Declares the roles for real-name submission with image upload. The model takes an
 * EngineUploadCallBack for uploads and an HttpCallBack for the two submissions. The view gets
 * upload start, progress, success and error callbacks, and a ShengBean.DataBean for either
 * submission.
 */
package com.belridor.huhushop.league.contract;

import android.content.Context;

import com.belridor.huhushop.bean.ShengBean;
import com.belridor.huhushop.bean.UploadFileBean;
import com.belridor.huhushop.http.HttpCallBack;
import com.altador.framework.http.upload.EngineUploadCallBack;
import com.altador.framework.mvp.base.BaseView;

import java.io.File;

import org.json.JSONException;

public class RealNameContract {
    public interface RealNameContractModel {
        void uplodeImag(Context context, File file, String type, EngineUploadCallBack httpCallBack);

        void customerRealName(Context context, String identityNumber, String customerName, String personPhoto, String idcardPerson, String idcardFront, String idcardBack, HttpCallBack httpCallBack);

        /**
         * Takes the same six personal fields as customerRealName, in the same order, followed by
         * three enterprise fields.
         */
        void merchantRealname(Context context, String identityNumber, String customerName, String personPhoto, String idcardPerson, String idcardFront, String idcardBack, String enterpriseName, String enterpriseLicense, String licensePhoto, HttpCallBack httpCallBack);
    }

    public interface RealNameContractPresenter {
        void uplodeImag(Context context, File file, String type);

        void customerRealName(Context context, String identityNumber, String customerName, String personPhoto, String idcardPerson, String idcardFront, String idcardBack);

        void merchantRealname(Context context, String identityNumber, String customerName, String personPhoto, String idcardPerson, String idcardFront, String idcardBack, String enterpriseName, String enterpriseLicense, String licensePhoto);

    }

    public interface RealNameContractView extends BaseView {
        void customerRealName(ShengBean.DataBean dataBean);

        void merchantRealname(ShengBean.DataBean dataBean);

        /**
         * Declared to throw JSONException, so an implementation may parse JSON from the result and
         * callers must handle or propagate it.
         */
        void uploadImageSuccess(UploadFileBean uploadFileBean) throws JSONException;

        void uploadpre( );

        void uploadImageError(Exception e);

        /**
         * Receives progress together with max, so a value of 512 against 2048 means a quarter is
         * done.
         */
        void uploadProoce(long progress, long max);

    }

}
