package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;

/**
 * Posted after a receiver address was added or changed.
 */
public class AddressChangeEvent extends BaseEvent {
}
