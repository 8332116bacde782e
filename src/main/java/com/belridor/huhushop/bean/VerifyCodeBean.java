/*
 * Holds one string from the SMS code reply; the caller must keep it until the entered code is
 * checked.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * An SMS code was made; verifyId names it in the later check.
 */
public class VerifyCodeBean extends BaseResult {
    private String verifyId;

    public String getVerifyId() {
        return verifyId;
    }
}
