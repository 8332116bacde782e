/*
 * Callbacks for one image upload: byte progress against a total, an argument-free uploadpre,
 * success with an UploadFileBean, and error.
 */
package com.belridor.huhushop.mycenter.contract;

import com.belridor.huhushop.bean.UploadFileBean;

/**
 * 图片上传接口
 */
public  interface UploadView {
    /**
     * Both values are byte counts, so progress is their ratio; for example, 512 of 2048 bytes is
     * 25 percent.
     */
    void uploadProoce(long progressInBytes, long totalSizeInBytes);
    void uploadImageSuccess(UploadFileBean file);
    void uploadImageError(Exception e);
    void uploadpre();
}
