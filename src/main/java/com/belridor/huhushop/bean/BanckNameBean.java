/*
 * Reads the result of a bank card number lookup. The three values are reached only through
 * getters, and the int codes of cardType are not interpreted here.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Card-number lookup: the card number, its bank and the card type.
 */
public class BanckNameBean extends BaseResult {
    private String cardNo;
    private String bankName;
    private int cardType;

    public String getCardNo() {
        return cardNo;
    }

    public String getBankName() {
        return bankName;
    }

    public int getCardType() {
        return cardType;
    }
}
