/*
 * Result of claiming a red envelope: the amount received as a double and the envelope type as a
 * string.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * 领取红包
 *
 */

public class LingHbBean extends BaseResult {

    /**
     * A double, so amounts such as 0.1 are held in binary floating point and may show rounding.
     */
    private double receiveAmount;
    private String redenvelopeType;

    public double getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(double receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public String getRedenvelopeType() {
        return redenvelopeType;
    }

    public void setRedenvelopeType(String redenvelopeType) {
        this.redenvelopeType = redenvelopeType;
    }
}
