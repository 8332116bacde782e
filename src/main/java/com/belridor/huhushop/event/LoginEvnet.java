package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;

/**
 * Posted after a successful login or registration.
 */
public class LoginEvnet extends BaseEvent {
}
