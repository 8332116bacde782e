/*
 * Holds three amounts in a BaseResult subclass, as public fields that also have a getter and
 * setter each.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

public class SettleCustomerBean extends BaseResult {

    public int rechargeAmount;
    /**
     * discountAmount and paymentAmount are Strings while rechargeAmount is an int. Doing
     * arithmetic across them needs parsing first, and parsing a null or empty value fails.
     */
    public String discountAmount;
    public String paymentAmount;

    public int getRechargeAmount() {
        return rechargeAmount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getPaymentAmount() {
        return paymentAmount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setPaymentAmount(String paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setRechargeAmount(int rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}
