/*
 * Reads one page of the user's orders for a list screen. Each order has a short merchant summary
 * and goods lines holding only a name and a quantity, fewer fields than OrdeInfoBean reads.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * A page of the user's orders.
 */
public class OrderFragmentBean extends BaseResult {
    /**
     * null when the response has no orderList key.
     */
    private List<OrderListBean> orderList;

    public List<OrderListBean> getOrderList() {
        return orderList;
    }

    /**
     * One order; orderStatus as in OrdeInfoBean.
     */
    public static class OrderListBean {
        private String orderId;
        /**
         * Uses the same codes as OrdeInfoBean, so status 8 is a cancelled order here too.
         */
        private int orderStatus;
        private double payAmount;
        /**
         * Kept beside payAmount; nothing here subtracts it from payAmount.
         */
        private double deductionAmount;
        private String overTime;
        private MerchantInfoBean merchantInfo;
        private List<OrderDetailListBean> orderDetailList;

        public String getOrderId() {
            return orderId;
        }

        public int getOrderStatus() {
            return orderStatus;
        }

        public double getPayAmount() {
            return payAmount;
        }

        public double getDeductionAmount() {
            return deductionAmount;
        }

        public String getOverTime() {
            return overTime;
        }

        public MerchantInfoBean getMerchantInfo() {
            return merchantInfo;
        }

        public List<OrderDetailListBean> getOrderDetailList() {
            return orderDetailList;
        }

        /**
         * The merchant of the order.
         */
        public static class MerchantInfoBean {
            /**
             * Unlike OrdeInfoBean's merchant, which has contactTel, this one carries a logoUrl and
             * no phone number.
             */
            private int merchantId;
            private String merchantName;
            private String logoUrl;

            public int getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getLogoUrl() {
                return logoUrl;
            }
        }

        /**
         * One goods line of the order.
         */
        public static class OrderDetailListBean {
            private String goodsName;
            /**
             * The count for one line. An order's total item count is the sum over its lines, for
             * example 2 + 1 = 3.
             */
            private int quantity;

            public String getGoodsName() {
                return goodsName;
            }

            public int getQuantity() {
                return quantity;
            }
        }
    }
}
