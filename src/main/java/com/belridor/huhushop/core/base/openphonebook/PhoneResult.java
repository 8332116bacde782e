/*
 * Holds one picked number; OpenPhoneBookActivity sets it after removing spaces and dashes.
 */
package com.belridor.huhushop.core.base.openphonebook;

/**
 * The phone number picked from the contacts.
 */
public class PhoneResult {

    private String phoneNum;

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }
}
