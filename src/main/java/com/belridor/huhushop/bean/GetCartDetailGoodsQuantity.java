/*
 * Reads a single count from a cart request; it is 0 when the response has no count.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * A count from the cart: of one goods, or of the whole cart.
 */
public class GetCartDetailGoodsQuantity extends BaseResult {
    private int count;

    public int getCount() {
        return count;
    }
}
