/*
 * Empty base type that a presenter's second type argument must extend.
 */
package com.altador.framework.mvp.base;

/**
 * Base of the models; BasePresenter creates them through this no-arg constructor.
 */
public class BaseModel {

    public BaseModel() {
    }
}
