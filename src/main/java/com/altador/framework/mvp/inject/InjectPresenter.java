package com.altador.framework.mvp.inject;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a presenter field of a BaseMvpActivity or BaseMvpFragment: the base creates the presenter
 * of the field's type, attaches the screen to it and detaches it in onDestroy.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface InjectPresenter {
}
