package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;

/**
 * Posted when a WeChat payment has finished.
 */
public class ZfhiFuEvent extends BaseEvent {
}
