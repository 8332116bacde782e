/*
 * Reads the wallet balance as a string, shown as received and null when absent.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Wallet balance, as text.
 */
public class MoneyPackgeBean extends BaseResult {
    private String balance;

    public String getBalance() {
        return balance;
    }
}
