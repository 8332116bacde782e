package com.altador.framework.base;

/**
 * Base of every event posted through EventBus; BaseMvpActivity and BaseMvpFragment receive it in onEvent.
 */
public class BaseEvent {
}
