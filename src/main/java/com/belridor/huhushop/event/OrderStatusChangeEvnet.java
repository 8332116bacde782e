package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;

/**
 * Posted when an order's status changed (paid, cancelled, received).
 */
public class OrderStatusChangeEvnet extends BaseEvent {
}
