/*
 * Empty BaseModel subclass with no behavior of its own; Presenter uses it as its model type.
 */
package com.belridor.huhushop;

import com.altador.framework.mvp.base.BaseModel;

public class Model  extends BaseModel{

}
