package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Answer to a top-up order.
 */
public class SubmitCustomerBean {
    /**
     * Nothing is read from it.
     */
    public static class DataBean extends BaseResult {
    }
}
