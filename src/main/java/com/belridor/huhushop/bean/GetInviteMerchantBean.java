/*
 * Reads the agents the user invited: a count and a summed earning as text, plus one MerchantList
 * entry per agent. MerchantList sits beside DataBean, not inside it.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * The agents invited by the user.
 */
public class GetInviteMerchantBean {
    /**
     * count and sumPrice come as text and are shown as they are.
     */
    public static class DataBean extends BaseResult {
        /**
         * Both are strings, so no arithmetic is done on them, and a missing value is null rather
         * than 0.
         */
        private String count;
        private String sumPrice;
        private List<MerchantList> detailList;

        public String getCount() {
            return count;
        }

        public String getSumPrice() {
            return sumPrice;
        }

        public List<MerchantList> getDetailList() {
            return detailList;
        }
    }

    /**
     * One invited agent and what the user earned from them.
     */
    public static class MerchantList {
        private String customerName;
        private String mobile;
        private String createTime;
        private String logoUrl;
        /**
         * The one numeric value for each agent, a double, unlike the text sumPrice of the page.
         */
        private double price;

        public String getCustomerName() {
            return customerName;
        }

        public String getMobile() {
            return mobile;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public double getPrice() {
            return price;
        }
    }
}
