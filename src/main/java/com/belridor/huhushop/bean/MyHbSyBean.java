/*
 * Reads one page of an account ledger. Each amount comes with an inoutType that gives its
 * direction, so showing an entry correctly needs both.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * Ledger of one account.
 */
public class MyHbSyBean {
    /**
     * A page of ledger entries.
     */
    public static class DataBean extends BaseResult {
        private List<DetailListBean> detailList;

        public List<DetailListBean> getDetailList() {
            return detailList;
        }

        /**
         * One entry; inoutType 1 is a credit, else a debit. transactionTime is in milliseconds.
         */
        public static class DetailListBean {
            private String transactionContent;
            private double amount;
            /**
             * Only the value 1 means a credit. For example, amount 5.0 with inoutType 2, or 0, is
             * money going out.
             */
            private int inoutType;
            /**
             * Epoch milliseconds, kept in a long.
             */
            private long transactionTime;

            public String getTransactionContent() {
                return transactionContent;
            }

            public double getAmount() {
                return amount;
            }

            public int getInoutType() {
                return inoutType;
            }

            public long getTransactionTime() {
                return transactionTime;
            }
        }
    }
}
