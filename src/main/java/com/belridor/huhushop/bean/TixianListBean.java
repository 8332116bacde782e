/*
 * Holds one page of withdrawal records. Each record gives the bank, the holder's name, the
 * withdrawn and commission amounts, a status text, and the creation and arrival times.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.io.Serializable;
import java.util.List;

/**
 * A page of withdrawals.
 */
public class TixianListBean extends BaseResult {
    private List<DetailListBean> detailList;

    public List<DetailListBean> getDetailList() {
        return detailList;
    }

    /**
     * One withdrawal; Serializable so it can be passed to the detail screen. createTime is in milliseconds.
     */
    public static class DetailListBean implements Serializable {
        private String bankName;
        private String realName;
        private double withdrawAmount;
        private double commissionAmount;
        private String statusDesc;
        /**
         * Epoch milliseconds as a long, so it goes straight into java.util.Date without
         * multiplying; 1000 means one second after the epoch.
         */
        private long createTime;
        /**
         * Unlike createTime this is text, returned as read with no parsing here.
         */
        private String arriveTime;

        public String getBankName() {
            return bankName;
        }

        public String getRealName() {
            return realName;
        }

        public double getWithdrawAmount() {
            return withdrawAmount;
        }

        public double getCommissionAmount() {
            return commissionAmount;
        }

        public String getStatusDesc() {
            return statusDesc;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getArriveTime() {
            return arriveTime;
        }
    }
}
