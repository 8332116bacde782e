/*
 * Wraps the reply to an agent fee order in DataBean, whose order id and pay amount are exposed
 * through getters only.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Answer to an agent fee order.
 */
public class OrderInfoAgentBean {
    /**
     * The agent fee order that PayActivity pays.
     */
    public static class DataBean extends BaseResult {
        private String orderId;
        private double payAmount;

        public String getOrderId() {
            return orderId;
        }

        public double getPayAmount() {
            return payAmount;
        }
    }
}
