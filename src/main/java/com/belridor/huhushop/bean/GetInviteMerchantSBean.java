/*
 * Reads the merchants the user invited. Totals come as text, with one MerchantListBean per
 * merchant. Unlike the agent list, the entry class is nested inside DataBean and the list is named
 * merchantList.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * The merchants invited by the user.
 */
public class GetInviteMerchantSBean {
    /**
     * count and sumPrice come as text and are shown as they are.
     */
    public static class DataBean extends BaseResult {
        private String count;
        private String sumPrice;
        private List<MerchantListBean> merchantList;

        public String getCount() {
            return count;
        }

        public String getSumPrice() {
            return sumPrice;
        }

        public List<MerchantListBean> getMerchantList() {
            return merchantList;
        }

        /**
         * One invited merchant: reward, days since it joined and the rebate earned so far.
         */
        public static class MerchantListBean {
            private String merchantName;
            private String contactTel;
            private String logoUrl;
            /**
             * rewardPrice and historyRebate are separate doubles; this bean never adds them
             * together.
             */
            private double rewardPrice;
            /**
             * An int count of days. A value of 0 looks the same whether the merchant joined today
             * or the field was missing.
             */
            private int enterDate;
            private double historyRebate;

            public String getMerchantName() {
                return merchantName;
            }

            public String getContactTel() {
                return contactTel;
            }

            public String getLogoUrl() {
                return logoUrl;
            }

            public double getRewardPrice() {
                return rewardPrice;
            }

            public int getEnterDate() {
                return enterDate;
            }

            public double getHistoryRebate() {
                return historyRebate;
            }
        }
    }
}
