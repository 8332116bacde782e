/*
 * Immutable event carrying an adapter position; the receiver must check that it is still in range
 * before using it.
 */
package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;

/**
 * Asks the support chat to send again the message at this adapter position.
 */
public class CommitMesgeEvnet extends BaseEvent {

    private int position;

    public CommitMesgeEvnet(int position) {
        this.position = position;
    }

    public int getPosition() {
        return position;
    }
}
