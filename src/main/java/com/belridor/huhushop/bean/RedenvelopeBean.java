/*
 * Wraps the reply after sending a red envelope; DataBean carries only the address of the page to
 * share.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * A red envelope just sent.
 */
public class RedenvelopeBean {
    /**
     * redenvelopeUrl is the page that is shared.
     */
    public static class DataBean extends BaseResult {
        private String redenvelopeUrl;

        public String getRedenvelopeUrl() {
            return redenvelopeUrl;
        }
    }
}
