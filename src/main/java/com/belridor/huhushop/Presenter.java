/*
 * BasePresenter with MainActivity as view and Model as model, and no methods of its own.
 */
package com.belridor.huhushop;

import com.altador.framework.mvp.base.BasePresenter;

public class Presenter extends BasePresenter<MainActivity,Model>{
}
