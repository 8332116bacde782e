/*
 * Holds a screen weakly and a model for a presenter subclass. attach reads the concrete subclass's
 * type arguments to BasePresenter: the first, when it is an interface, becomes a proxy whose
 * methods do nothing, and the second is instantiated as the model. getView returns the live screen
 * while it is attached and reachable, otherwise the proxy, so callers can keep calling view
 * methods after detach.
 */
package com.altador.framework.mvp.base;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;

/**
 * Presenter base. The view is held weakly; once it is detached or gone, getView() hands out a
 * no-op proxy of the view interface, so late network callbacks do nothing instead of failing.
 * The model is created from the second type argument when the view is attached.
 */
public class BasePresenter<V extends BaseView, M extends BaseModel> {

    private WeakReference<V> mViewRef;
    private V mNoOpView;
    /**
     * Replaced by a new instance on every attach call.
     */
    private M mModel;

    @SuppressWarnings("unchecked")
    public void attach(V view) {
        mViewRef = new WeakReference<>(view);
        // Null when no class in the chain names BasePresenter with type arguments, such as a raw
        // subclass; then neither proxy nor model is made.
        Type[] types = typeArguments();
        // A type variable left open by a generic subclass is not a Class, so no proxy is built for
        // it.
        if (types != null && types[0] instanceof Class && ((Class<?>) types[0]).isInterface()) {
            Class<?> viewClass = (Class<?>) types[0];
            mNoOpView = (V) Proxy.newProxyInstance(viewClass.getClassLoader(), new Class[]{viewClass}, NO_OP);
        }
        if (types != null && types[1] instanceof Class) {
            try {
                // The model type needs a no-arg constructor, which may be private; any failure
                // stops attach with a RuntimeException.
                Constructor<?> constructor = ((Class<?>) types[1]).getDeclaredConstructor();
                constructor.setAccessible(true);
                mModel = (M) constructor.newInstance();
            } catch (Exception e) {
                throw new RuntimeException("cannot create model " + types[1], e);
            }
        }
    }

    public void detach() {
        if (mViewRef != null) {
            // Only the reference is cleared; the model and the no-op view stay, so getModel keeps
            // working after detach.
            mViewRef.clear();
        }
    }

    /**
     * The attached view, or a no-op stand-in once it is detached. When V is a class rather than an
     * interface, no stand-in of that type can be made and null is returned after detach.
     */
    public V getView() {
        V view = mViewRef == null ? null : mViewRef.get();
        return view != null ? view : mNoOpView;
    }

    public M getModel() {
        return mModel;
    }

    /**
     * The actual type arguments given to BasePresenter by the concrete presenter class.
     */
    private Type[] typeArguments() {
        // Example: for LoginPresenter extends BasePresenter<LoginView, LoginModel>, the first step
        // finds the parameterized BasePresenter and returns {LoginView, LoginModel}; for a
        // subclass of LoginPresenter the loop climbs one level first.
        for (Class<?> c = getClass(); c != null && c != BasePresenter.class; c = c.getSuperclass()) {
            Type type = c.getGenericSuperclass();
            if (type instanceof ParameterizedType
                    && ((ParameterizedType) type).getRawType() == BasePresenter.class) {
                return ((ParameterizedType) type).getActualTypeArguments();
            }
        }
        return null;
    }

    private static final InvocationHandler NO_OP = new InvocationHandler() {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String name = method.getName();
            // The proxied Object methods are equals, hashCode and toString; the first two use
            // identity so the proxy behaves in sets and maps, and toString returns a fixed label.
            if (method.getDeclaringClass() == Object.class) {
                if ("equals".equals(name)) {
                    return proxy == args[0];
                }
                if ("hashCode".equals(name)) {
                    return System.identityHashCode(proxy);
                }
                return "detached view";
            }
            // Returning null for a primitive return type would make the proxied call throw on
            // unboxing, so each primitive gets its zero value; void and object types get null.
            Class<?> type = method.getReturnType();
            if (type == boolean.class) {
                return false;
            } else if (type == int.class) {
                return 0;
            } else if (type == long.class) {
                return 0L;
            } else if (type == double.class) {
                return 0d;
            } else if (type == float.class) {
                return 0f;
            } else if (type == short.class) {
                return (short) 0;
            } else if (type == byte.class) {
                return (byte) 0;
            } else if (type == char.class) {
                return (char) 0;
            }
            return null;
        }
    };
}
