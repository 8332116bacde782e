package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Answer to an agent fee order.
 */
public class OrderInfoAgentBean {
    /**
     * Nothing is read from it.
     */
    public static class DataBean extends BaseResult {
    }
}
