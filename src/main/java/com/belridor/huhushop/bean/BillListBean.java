/*
 * Reads one page of the bill list. Each entry holds a text id, a description, a time and an
 * amount, and the list is null when absent.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * A page of bill entries.
 */
public class BillListBean extends BaseResult {
    private List<DetailListBean> detailList;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * One bill entry; transactionTime is in milliseconds.
     */
    public static class DetailListBean {
        /**
         * Text, not a number, so ids must be compared with equals.
         */
        private String transactionId;
        private String transactionContent;
        /**
         * A long because epoch milliseconds exceed the int range; new Date(transactionTime) turns
         * it into a date.
         */
        private long transactionTime;
        private double amount;

        public String getTransactionId() {
            return transactionId;
        }

        public String getTransactionContent() {
            return transactionContent;
        }

        public long getTransactionTime() {
            return transactionTime;
        }

        public double getAmount() {
            return amount;
        }
    }
}
