/*
 * Holds the login reply: a token string and the user's profile. The profile is a nested
 * Serializable class whose fields are all ints and strings, so it can travel between screens in an
 * Intent or Bundle.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.io.Serializable;

/**
 * The signed-in user: the login token and the profile. Serializable so it can be passed in a Bundle.
 */
public class UserInfoBean extends BaseResult {
    private String token;
    private CustomInfoBean customInfo;

    public String getToken() {
        return token;
    }

    public CustomInfoBean getCustomInfo() {
        return customInfo;
    }

    /**
     * The profile. realNameStatus / realnameFlag: personal / enterprise verification (2 = verified);
     * isAgent 0 = not an agent.
     */
    public static class CustomInfoBean implements Serializable {
        /**
         * There are two ids: custId is an int and customerId is a string. They are separate
         * fields, and neither is derived from the other here.
         */
        private int custId;
        private String customerId;
        private String customerName;
        private String nickName;
        private String mobile;
        private String email;
        private String logoUrl;
        /**
         * sex and age are raw ints with no range checks here.
         */
        private int sex;
        private int age;
        /**
         * These are ints here but strings in ShengBean, so after a verification reply, compare 2
         * here against "2" there.
         */
        private int realnameFlag;
        private int realNameStatus;
        private int isAgent;

        public int getCustId() {
            return custId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getNickName() {
            return nickName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public int getSex() {
            return sex;
        }

        public int getAge() {
            return age;
        }

        public int getRealnameFlag() {
            return realnameFlag;
        }

        public int getRealNameStatus() {
            return realNameStatus;
        }

        public int getIsAgent() {
            return isAgent;
        }
    }
}
