/*
 * Holds three public double income figures. Only totalIncome has a setter, so the other two are
 * assigned through their public fields, and nothing checks that they add up to the total.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

public class TodayIncomeBean extends BaseResult {
    public double totalIncome;
    public double redenvelopeIncome;
    public double rebateIncome;

    public double getTotalIncome() {
        return totalIncome;
    }

    public double getRedenvelopeIncome() {
        return redenvelopeIncome;
    }

    public double getRebateIncome() {
        return rebateIncome;
    }

    public void setTotalIncome(double totalIncome) {
        this.totalIncome = totalIncome;
    }

}
