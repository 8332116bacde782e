/*
 * Callback through which one selected phone is delivered as a PhoneResult.
 */
package com.belridor.huhushop.core.base.openphonebook;

public interface SelectListener {
    void selectPhone(PhoneResult mPhoneResult);
}
