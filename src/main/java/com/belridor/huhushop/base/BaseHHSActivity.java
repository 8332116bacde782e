/*
 * Base activity that binds annotated views with ButterKnife and attaches CheckEditUtils on
 * registration, then releases both after the parent's onDestroy.
 */
package com.belridor.huhushop.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belridor.huhushop.core.base.BaseCoreActivity;
import com.altador.framework.ioc.CheckEditUtils;
import com.altador.framework.mvp.base.BasePresenter;

public abstract class BaseHHSActivity<P extends BasePresenter> extends BaseCoreActivity<P> {

    private Unbinder mUnbinder1;
    private CheckEditUtils checkEditUtils;


    /**
     * Returns no presenter; subclasses that need one override this.
     */
    @Override
    protected P craterPresenter() {
        return null;
    }

    @Override
    protected void registerButterKnife() {
        mUnbinder1 = ButterKnife.bind(this);
        checkEditUtils=CheckEditUtils.bindEdit(this,null );
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both handles are set only in registerButterKnife, so it must have run before
        // destruction.
        mUnbinder1.unbind();
        checkEditUtils.unBind();
    }
}
