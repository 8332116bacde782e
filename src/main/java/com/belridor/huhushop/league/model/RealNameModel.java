/*
 * Model for real-name verification. It provides one image upload plus two verification submits,
 * one for customers and one for merchants. The upload sends file content and reports to an
 * EngineUploadCallBack through uplod. The two submits send only strings and report to an
 * HttpCallBack through execute. The model does not link an upload's result to a later submit; the
 * caller passes any such value in.
 */
package com.belridor.huhushop.league.model;

import android.content.Context;

import com.belridor.huhushop.http.HttpCallBack;
import com.belridor.huhushop.league.contract.RealNameContract;
import com.altador.framework.http.HttpUtils;
import com.altador.framework.http.upload.EngineUploadCallBack;
import com.altador.framework.mvp.base.BaseModel;

import java.io.File;

public class RealNameModel extends BaseModel implements RealNameContract.RealNameContractModel {
    @Override
    public void uplodeImag(Context context, File file, String s, EngineUploadCallBack httpCallBack) {
        // The parameter s is sent as filename and the File as imageFile. It ends with uplod rather
        // than execute, so its callback type differs from the rest of the file.
        HttpUtils.with(context)
                .url("https://app.shop-backend.example:8022/api/file/uploadImage")
                .addParam("filename", s)
                .addParam("imageFile", file)
                .uplod(httpCallBack);
    }

    @Override
    public void customerRealName(Context context, String identityNumber, String customerName, String personPhoto, String idcardPerson, String idcardFront, String idcardBack, HttpCallBack httpCallBack) {
       // The six identity fields go out under parameter names that match their Java names. The
       // four photo fields are strings, not files, because only uplodeImag in this class sends
       // file content.
       HttpUtils.with(context)
               .url("https://app.shop-backend.example:8022/api/customer/common/customerRealName")
               .addParam("identityNumber",identityNumber)
               .addParam("customerName",customerName)
               .addParam("personPhoto",personPhoto)
               .addParam("idcardPerson",idcardPerson)
               .addParam("idcardFront",idcardFront)
               .addParam("idcardBack",idcardBack)
               .execute(httpCallBack);

    }

    @Override
    public void merchantRealname(Context context, String identityNumber, String customerName, String personPhoto, String idcardPerson, String idcardFront, String idcardBack, String enterpriseName, String enterpriseLicense, String licensePhoto, HttpCallBack httpCallBack) {
        // Sends the same six fields as customerRealName plus enterpriseName, enterpriseLicense and
        // licensePhoto. Keep the shared parameter names in step if either method changes.
        HttpUtils.with(context)
               .url("https://app.shop-backend.example:8022/api/customer/common/merchantRealname")
               .addParam("identityNumber",identityNumber)
               .addParam("customerName",customerName)
               .addParam("personPhoto",personPhoto)
               .addParam("idcardPerson",idcardPerson)
               .addParam("idcardFront",idcardFront)
               .addParam("idcardBack",idcardBack)
               .addParam("enterpriseName",enterpriseName)
               .addParam("enterpriseLicense",enterpriseLicense)
               .addParam("licensePhoto",licensePhoto)
               .execute(httpCallBack);
    }

}
