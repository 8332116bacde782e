/*
 * New-wallet result laid out as an envelope: a head with a status code and message, a data body
 * with balances, account ids and flags, and a token string. The outer class extends BaseResult and
 * so does DataBean, so both layers carry whatever BaseResult holds. Callers reach the balances
 * through getData, which returns null until set, so it must be checked first.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * 新钱包
 */
public class GetNewQianBao extends BaseResult {

    /**
     * Response status as a code plus message, kept apart from any status held in BaseResult.
     */
    private HeadBean head;
    private DataBean data;
    /**
     * Token returned with the wallet; this class only stores it.
     */
    private String token;

    public HeadBean getHead() {
        return head;
    }

    public void setHead(HeadBean head) {
        this.head = head;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Static nested, so it can be built without an outer instance; holds only the code and
     * message.
     */
    public static class HeadBean {

        private int statusCode;
        private String resultMessage;

        public int getStatusCode() {
            return statusCode;
        }

        public void setStatusCode(int statusCode) {
            this.statusCode = statusCode;
        }

        public String getResultMessage() {
            return resultMessage;
        }

        public void setResultMessage(String resultMessage) {
            this.resultMessage = resultMessage;
        }
    }

    /**
     * Also a BaseResult, so the body itself carries the base fields in addition to its own.
     */
    public static class DataBean extends BaseResult {

        /**
         * Three balances, red envelope, income and promotion, each paired below with a history
         * total and an int account id.
         */
        private double redenvelopeBalance;
        private double incomeBalance;
        private double promotionBalance;
        private double historyRedenvelope;
        private double historyIncome;
        private double historyPromotion;
        /**
         * Account ids are ints here, while EarningBean uses a long.
         */
        private int redenvelopeAccountId;
        private int promotionAccountId;
        private int incomeAccountId;
        /**
         * hasPayPasswd and realnameFlag are int flags; nothing here gives meaning to their values.
         */
        private int hasPayPasswd;
        private int realnameFlag;
        /**
         * Element type is unknown, so callers get Object elements and must cast or convert them.
         */
        private List<?> bankcardList;

        public double getRedenvelopeBalance() {
            return redenvelopeBalance;
        }

        public void setRedenvelopeBalance(double redenvelopeBalance) {
            this.redenvelopeBalance = redenvelopeBalance;
        }

        public double getIncomeBalance() {
            return incomeBalance;
        }

        public void setIncomeBalance(double incomeBalance) {
            this.incomeBalance = incomeBalance;
        }

        public double getPromotionBalance() {
            return promotionBalance;
        }

        public void setPromotionBalance(double promotionBalance) {
            this.promotionBalance = promotionBalance;
        }

        public double getHistoryRedenvelope() {
            return historyRedenvelope;
        }

        public void setHistoryRedenvelope(double historyRedenvelope) {
            this.historyRedenvelope = historyRedenvelope;
        }

        public double getHistoryIncome() {
            return historyIncome;
        }

        public void setHistoryIncome(double historyIncome) {
            this.historyIncome = historyIncome;
        }

        public double getHistoryPromotion() {
            return historyPromotion;
        }

        public void setHistoryPromotion(double historyPromotion) {
            this.historyPromotion = historyPromotion;
        }

        public int getRedenvelopeAccountId() {
            return redenvelopeAccountId;
        }

        public void setRedenvelopeAccountId(int redenvelopeAccountId) {
            this.redenvelopeAccountId = redenvelopeAccountId;
        }

        public int getPromotionAccountId() {
            return promotionAccountId;
        }

        public void setPromotionAccountId(int promotionAccountId) {
            this.promotionAccountId = promotionAccountId;
        }

        public int getIncomeAccountId() {
            return incomeAccountId;
        }

        public void setIncomeAccountId(int incomeAccountId) {
            this.incomeAccountId = incomeAccountId;
        }

        public int getHasPayPasswd() {
            return hasPayPasswd;
        }

        public void setHasPayPasswd(int hasPayPasswd) {
            this.hasPayPasswd = hasPayPasswd;
        }

        public int getRealnameFlag() {
            return realnameFlag;
        }

        public void setRealnameFlag(int realnameFlag) {
            this.realnameFlag = realnameFlag;
        }

        public List<?> getBankcardList() {
            return bankcardList;
        }

        /**
         * Accepts a list of any element type and stores it as given.
         */
        public void setBankcardList(List<?> bankcardList) {
            this.bankcardList = bankcardList;
        }
    }
}
