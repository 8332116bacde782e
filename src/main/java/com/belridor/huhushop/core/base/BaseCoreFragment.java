/*
 * Abstract fragment base binding presenter type P through BaseMvpFragment, adding nothing.
 */
package com.belridor.huhushop.core.base;

import com.altador.framework.mvp.base.BaseMvpFragment;
import com.altador.framework.mvp.base.BasePresenter;

public abstract class BaseCoreFragment<P extends BasePresenter> extends BaseMvpFragment<P>{

}
