/*
 * Result carrying the id returned for a favorite, held in one int that is 0 until set.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

public class AddFavoriteBean  extends BaseResult {

    private int favoriteId;

    public int getFavoriteId() {
        return favoriteId;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }
}
