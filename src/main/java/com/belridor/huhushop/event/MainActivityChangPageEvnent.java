/*
 * Immutable event carrying one page index, set in the constructor; no range check is done here.
 */
package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;

/**
 * Asks MainActivity to switch to the page with this index.
 */
public class MainActivityChangPageEvnent extends BaseEvent {

    private int changeIndex;

    public MainActivityChangPageEvnent(int changeIndex) {
        this.changeIndex = changeIndex;
    }

    public int getChangeIndex() {
        return changeIndex;
    }
}
