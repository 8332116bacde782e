/*
 * Wraps the verification reply in DataBean, which reports two status codes as strings.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Answer to a verification request.
 */
public class ShengBean {
    /**
     * Personal (realNameStatus) and enterprise (realnameFlag) verification state: "0" none, "1" submitted,
     * "2" verified, "3" rejected.
     */
    public static class DataBean extends BaseResult {
        /**
         * These are strings here but ints in UserInfoBean, so compare them with equals("2"), not
         * ==.
         */
        private String realNameStatus;
        private String realnameFlag;

        public String getRealNameStatus() {
            return realNameStatus;
        }

        public String getRealnameFlag() {
            return realnameFlag;
        }
    }
}
