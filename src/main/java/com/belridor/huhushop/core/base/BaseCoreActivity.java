/*
 * Abstract activity base binding presenter type P through BaseMvpActivity, adding nothing.
 */
package com.belridor.huhushop.core.base;

import com.altador.framework.mvp.base.BaseMvpActivity;
import com.altador.framework.mvp.base.BasePresenter;

public abstract class BaseCoreActivity<P extends BasePresenter> extends BaseMvpActivity<P>{

}
