/*
 * Reads one page of the promotion income history. Its entries have text, a time and an amount, but
 * unlike bill entries they have no id.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * A page of the promotion income history.
 */
public class EarningsListBean extends BaseResult {
    private List<DetailListBean> detailList;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * One income entry (shown like a bill entry); transactionTime is in milliseconds.
     */
    public static class DetailListBean {
        private String transactionContent;
        /**
         * Epoch milliseconds, hence a long: an int runs out at 2147483647 ms, about 24.8 days
         * after 1970.
         */
        private long transactionTime;
        private double amount;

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
