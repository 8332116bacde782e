/*
 * Wraps the reply to a top-up order in DataBean, which holds only the new order's id as a string.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Answer to a top-up order.
 */
public class SubmitCustomerBean {
    /**
     * The top-up order that PayActivity pays.
     */
    public static class DataBean extends BaseResult {
        private String orderId;

        public String getOrderId() {
            return orderId;
        }
    }
}
