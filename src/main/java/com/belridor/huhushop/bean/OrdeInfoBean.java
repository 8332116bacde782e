/*
 * Reads one order in full: its amounts, a text time for each stage, the merchant, the goods lines
 * and the delivery details. Most fields are private and reached through getters, while
 * deliveryName, consigneeAddr and payType are public fields read directly. Nothing here checks
 * that the times agree with orderStatus.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * Order detail. orderStatus: 1 unpaid, 2 awaiting acceptance, 3 awaiting delivery, 4 delivering,
 * 5 delivered, 6 finished, 7-10 cancelled. payType: 1 Alipay, 2 WeChat, 3 wallet. Times are text.
 */
public class OrdeInfoBean extends BaseResult {
    private String orderId;
    /**
     * Cancellation covers four codes, so a check for a cancelled order needs a range test, status
     * >= 7 && status <= 10, not a single value.
     */
    private int orderStatus;
    private double payAmount;
    /**
     * A separate double next to payAmount; this class does not work one out from the other.
     */
    private double deductionAmount;
    /**
     * Text like the other times, so it is never compared with the clock here.
     */
    private String overTime;
    private String createTime;
    private String payTime;
    private String receiveTime;
    private String deliveryTime;
    private String arriveTime;
    private String finishTime;
    private String cancelTime;
    /**
     * Public and without getters, unlike the fields above, so callers read these three fields
     * directly.
     */
    public String deliveryName;
    public String consigneeAddr;
    /**
     * 0 when the response leaves it out, which matches none of the codes 1 to 3.
     */
    public int payType;
    private MerchantInfoBean merchantInfo;
    /**
     * null, not an empty list, when the response has no goods lines.
     */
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

    public String getCreateTime() {
        return createTime;
    }

    public String getPayTime() {
        return payTime;
    }

    public String getReceiveTime() {
        return receiveTime;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getArriveTime() {
        return arriveTime;
    }

    public String getFinishTime() {
        return finishTime;
    }

    public String getCancelTime() {
        return cancelTime;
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
        private int merchantId;
        private String merchantName;
        private String contactTel;

        public int getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getContactTel() {
            return contactTel;
        }
    }

    /**
     * One goods line of the order.
     */
    public static class OrderDetailListBean {
        private String goodsName;
        private String goodsSpec;
        private String logoUrl;
        private double price;
        private int quantity;

        public String getGoodsName() {
            return goodsName;
        }

        public String getGoodsSpec() {
            return goodsSpec;
        }

        public String getLogoUrl() {
            return logoUrl;
        }

        public double getPrice() {
            return price;
        }

        public int getQuantity() {
            return quantity;
        }
    }
}
