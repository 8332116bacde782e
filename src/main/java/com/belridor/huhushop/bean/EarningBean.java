/*
 * Account-balance result: an account id, a pay-password flag, the balance, today's income, history
 * rebate and withdraw amount as doubles, and a list of bank cards. The values are plain holders;
 * nothing here computes or checks them, and the list stays null until set.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

import java.util.List;

/**
 * 账户余额 数据
 */

public class EarningBean extends BaseResult {

    /**
     * A long, unlike the int account ids in the wallet result, so larger ids fit.
     */
    private long accountId;
    /**
     * An int flag; its values are not interpreted here.
     */
    private int hasPayPasswd;
    private double balance;
    private double todayIncome;
    private double historyRebate;
    private double withdrawAmount;
    private List<BankCarBean> bankcardList;

    public long getAccountId() {
        return accountId;
    }

    public void setAccountId(long accountId) {
        this.accountId = accountId;
    }

    public int getHasPayPasswd() {
        return hasPayPasswd;
    }

    public void setHasPayPasswd(int hasPayPasswd) {
        this.hasPayPasswd = hasPayPasswd;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public double getTodayIncome() {
        return todayIncome;
    }

    public void setTodayIncome(double todayIncome) {
        this.todayIncome = todayIncome;
    }

    public double getHistoryRebate() {
        return historyRebate;
    }

    public void setHistoryRebate(double historyRebate) {
        this.historyRebate = historyRebate;
    }

    public double getWithdrawAmount() {
        return withdrawAmount;
    }

    public void setWithdrawAmount(double withdrawAmount) {
        this.withdrawAmount = withdrawAmount;
    }

    public List<BankCarBean> getBankcardList() {
        return bankcardList;
    }

    public void setBankcardList(List<BankCarBean> bankcardList) {
        this.bankcardList = bankcardList;
    }

    /**
     * Private and non-static, so each card belongs to an enclosing EarningBean and the type cannot
     * be named outside this class.
     */
    private class BankCarBean {

        public String cardNo;
        public String reservedMobile;
        public String bankName;
        public String realName;
    }

}
