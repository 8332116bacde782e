/*
 * Reads the image check that comes before a red envelope can be claimed; the outer class only
 * wraps DataBean.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * Image check before claiming a red envelope.
 */
public class LqHbBean {
    /**
     * verifyId names the check; imageList holds the images (base64).
     */
    public static class DataBean extends BaseResult {
        /**
         * An int id, 0 when the response gives none.
         */
        private int verifyId;
        private List<String> imageList;

        public int getVerifyId() {
            return verifyId;
        }

        /**
         * Each string holds image data as text and has to be decoded before it can be shown.
         */
        public List<String> getImageList() {
            return imageList;
        }
    }
}
