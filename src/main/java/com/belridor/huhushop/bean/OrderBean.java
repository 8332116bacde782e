/*
 * Reads the order the server creates when the user submits one: its id, amount, text times,
 * merchant name, and a list of lines whose contents are never read.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * A newly submitted order; overtime is the payment deadline as text.
 */
public class OrderBean extends BaseResult {
    private String orderId;
    private double payAmount;
    /**
     * Spelled overtime here but overTime in OrdeInfoBean and OrderFragmentBean, and the getter
     * names differ in the same way.
     */
    private String overtime;
    private String createTime;
    private MerchantInfoBean merchantInfo;
    /**
     * Its size() gives the number of goods lines, for example 3 for three lines; the elements
     * themselves carry no data.
     */
    private List<OrderDetailListBean> orderDetailList;

    public String getOrderId() {
        return orderId;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public String getOvertime() {
        return overtime;
    }

    public String getCreateTime() {
        return createTime;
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
        private String merchantName;

        public String getMerchantName() {
            return merchantName;
        }
    }

    /**
     * One goods line of the order; the lines are only counted.
     */
    public static class OrderDetailListBean {
    }
}
