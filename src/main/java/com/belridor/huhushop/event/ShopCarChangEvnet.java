/*
 * The empty constructor leaves dataBean null, for senders that only signal a change; the other
 * constructor stores the merchant's new cart.
 */
package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;
import com.belridor.huhushop.bean.AddCustomerCartBean;

/**
 * Posted when a cart changed; carries the merchant's new cart when the sender has it.
 */
public class ShopCarChangEvnet extends BaseEvent {

    private AddCustomerCartBean.DataBean dataBean;

    public ShopCarChangEvnet() {
    }

    public ShopCarChangEvnet(AddCustomerCartBean.DataBean dataBean) {
        this.dataBean = dataBean;
    }
}
