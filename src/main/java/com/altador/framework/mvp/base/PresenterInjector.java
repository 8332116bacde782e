/*
 * Reflection helper that fills each @InjectPresenter field with a new, attached presenter and
 * records it for later detach.
 */
package com.altador.framework.mvp.base;

import com.altador.framework.mvp.inject.InjectPresenter;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.util.List;

/**
 * Fills the @InjectPresenter fields of a screen, for BaseMvpActivity and BaseMvpFragment.
 */
class PresenterInjector {

    /**
     * Creates a presenter of each annotated field's declared type (walking the screen's classes up
     * to {@code base}), attaches the screen and adds the presenter to {@code attached}.
     */
    @SuppressWarnings("unchecked")
    static void inject(BaseView screen, Class<?> base, List<BasePresenter> attached) {
        // Stops before base, so fields declared in base itself and in the classes above it are
        // never scanned.
        for (Class<?> c = screen.getClass(); c != null && c != base; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (!field.isAnnotationPresent(InjectPresenter.class)) {
                    continue;
                }
                try {
                    // The declared field type must be a concrete presenter class with a no-arg
                    // constructor; an interface, abstract type or non-presenter type fails here
                    // and is rethrown with the field named.
                    Constructor<?> constructor = field.getType().getDeclaredConstructor();
                    constructor.setAccessible(true);
                    BasePresenter presenter = (BasePresenter) constructor.newInstance();
                    // Attached before being stored, so the field never holds a presenter without a
                    // view.
                    presenter.attach(screen);
                    field.setAccessible(true);
                    field.set(screen, presenter);
                    attached.add(presenter);
                } catch (Exception e) {
                    throw new RuntimeException("cannot inject presenter " + field, e);
                }
            }
        }
    }
}
