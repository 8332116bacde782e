/*
 * Reads whether the current merchant is among the favorites; favoriteId is 0 when the response
 * gives none.
 */
package com.belridor.huhushop.bean;

import com.altador.framework.base.BaseResult;

/**
 * Whether the merchant is among the favorites, and the favorite's id.
 */
public class IsFavoriteBean extends BaseResult {
    private boolean isFavorite;
    private int favoriteId;

    /**
     * The getter name repeats "is" because the field itself is named isFavorite.
     */
    public boolean isIsFavorite() {
        return isFavorite;
    }

    public int getFavoriteId() {
        return favoriteId;
    }
}
