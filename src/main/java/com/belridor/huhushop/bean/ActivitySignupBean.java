/*
 * Result holding a signup status code and signup count, exposed both as public fields and through
 * accessors.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

public class ActivitySignupBean extends BaseResult {
    /**
     * Public, so direct writes bypass the setter; both paths change the same value.
     */
    public int signupStatus;
    public int signupCount;

    public int getSignupStatus() {
        return signupStatus;
    }

    public void setSignupStatus(int signupStatus) {
        this.signupStatus = signupStatus;
    }

    public int getSignupCount() {
        return signupCount;
    }

    public void setSignupCount(int signupCount) {
        this.signupCount = signupCount;
    }
}
