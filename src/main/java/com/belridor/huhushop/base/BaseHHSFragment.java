/*
 * Base fragment that binds ButterKnife views against its root view and attaches CheckEditUtils,
 * releasing both once the parent's onDestroy has run.
 */
package com.belridor.huhushop.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.belridor.huhushop.core.base.BaseCoreFragment;
import com.altador.framework.ioc.CheckEditUtils;
import com.altador.framework.mvp.base.BasePresenter;

public abstract class BaseHHSFragment<P extends BasePresenter> extends BaseCoreFragment<P> {

    private Unbinder mUnbinder1;
    private CheckEditUtils checkEditUtils;


    @Override
    protected P craterPresenter() {
        return null;
    }

    @Override
    protected void registerButterKnife() {
        // Binding searches mRootView, so the root view must already exist when this is called.
        mUnbinder1 = ButterKnife.bind(this,mRootView);
        checkEditUtils=CheckEditUtils.bindEdit(this, null);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mUnbinder1.unbind();
        checkEditUtils.unBind();
    }
}
