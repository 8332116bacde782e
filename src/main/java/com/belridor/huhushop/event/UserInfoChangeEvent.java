package com.belridor.huhushop.event;

import com.altador.framework.base.BaseEvent;

/**
 * Posted after the user's profile was changed.
 */
public class UserInfoChangeEvent extends BaseEvent {
}
