/*
 * Reads the detail of one bill entry. Only its type code and amount are kept, and detailInfo is
 * null when the response lacks it.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Detail of one bill entry.
 */
public class BillInfoBean extends BaseResult {
    private DetailInfoBean detailInfo;

    public DetailInfoBean getDetailInfo() {
        return detailInfo;
    }

    /**
     * transactionType: 1 payment, 2 red envelope, 3 top-up, 4 refund.
     */
    public static class DetailInfoBean {
        private int transactionType;
        /**
         * A double, so totals added up from several amounts can show binary rounding, as 0.1 + 0.2
         * does.
         */
        private double amount;

        public int getTransactionType() {
            return transactionType;
        }

        public double getAmount() {
            return amount;
        }
    }
}
