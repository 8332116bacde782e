/*
 * Reads the agent account. The outer class only wraps DataBean, which keeps profile details as
 * text and money figures as doubles.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Agent (league) account info.
 */
public class GetAgentInfoBean {
    /**
     * The agent's name, invite code, certificate, expiry, verification status and earnings.
     */
    public static class DataBean extends BaseResult {
        /**
         * A URL to the certificate image, not the image itself.
         */
        private String agentCertUrl;
        private String customerName;
        private String inviteCode;
        /**
         * Kept as text and shown as received; it is never parsed as a date here.
         */
        private String expiredTime;
        /**
         * Text, not a boolean or an int, so status checks must compare strings.
         */
        private String realNameStatus;
        /**
         * balance, todayRebate and historyAmount are three separate figures from the response;
         * none of them is worked out from the others here.
         */
        private double balance;
        private double todayRebate;
        private double historyAmount;

        public String getAgentCertUrl() {
            return agentCertUrl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getExpiredTime() {
            return expiredTime;
        }

        public String getRealNameStatus() {
            return realNameStatus;
        }

        public double getBalance() {
            return balance;
        }

        public double getTodayRebate() {
            return todayRebate;
        }

        public double getHistoryAmount() {
            return historyAmount;
        }
    }
}
