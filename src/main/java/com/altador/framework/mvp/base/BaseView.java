/*
 * Callbacks a presenter can make on any screen, activity or fragment.
 */
package com.altador.framework.mvp.base;

/**
 * View side of the MVP pair: every screen reports the start of a request and its failure.
 */
public interface BaseView {

    void onLoading();

    void onError(Exception e);
}
