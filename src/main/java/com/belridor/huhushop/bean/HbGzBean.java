/*
 * Red-envelope rules: a current count, an upper count limit, and per-envelope and gross amount
 * bounds, all read and written through plain accessors with no checks between them.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * 红包规则
 *
 */

public class HbGzBean extends BaseResult{

    /**
     * Nothing here enforces that the count stays at or below redenvelopeCountUpper.
     */
    private int redenvelopeCount;
    private int redenvelopeCountUpper;
    /**
     * The per-envelope upper bound is an int while its lower bound and both gross bounds are
     * strings, so comparing them needs a parse first.
     */
    private int amountUpper;
    private String amountLower;
    private String grossAmountUpper;
    private String grossAmountLower;

    public int getRedenvelopeCount() {
        return redenvelopeCount;
    }

    public int getRedenvelopeCountUpper() {
        return redenvelopeCountUpper;
    }

    public int getAmountUpper() {
        return amountUpper;
    }

    public String getAmountLower() {
        return amountLower;
    }

    public String getGrossAmountUpper() {
        return grossAmountUpper;
    }

    public String getGrossAmountLower() {
        return grossAmountLower;
    }

    public void setRedenvelopeCount(int redenvelopeCount) {
        this.redenvelopeCount = redenvelopeCount;
    }

    public void setRedenvelopeCountUpper(int redenvelopeCountUpper) {
        this.redenvelopeCountUpper = redenvelopeCountUpper;
    }

    public void setAmountUpper(int amountUpper) {
        this.amountUpper = amountUpper;
    }

    public void setAmountLower(String amountLower) {
        this.amountLower = amountLower;
    }

    public void setGrossAmountUpper(String grossAmountUpper) {
        this.grossAmountUpper = grossAmountUpper;
    }

    public void setGrossAmountLower(String grossAmountLower) {
        this.grossAmountLower = grossAmountLower;
    }
}
