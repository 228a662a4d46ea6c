// Stand-in for the jarvis MVP framework's registry (me.ele.jarvis_core.a_2): the app registers its
// list style and decoration factories here; hosts and list presenters read them back.
package me.ele.jarvis_core;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import me.ele.jarvis_core.expansion.list.d_2;
import me.ele.jarvis_core.framework.c_decoration.h;

public class a_2 {
    private static d_2.a_2 listStyleFactory;
    private static h.a_2 decorationFactory;

    public static void a(d_2.a_2 factory) {
        listStyleFactory = factory;
    }

    public static void a(h.a_2 factory) {
        decorationFactory = factory;
    }

    public static d_2.a_2 listStyleFactory() {
        return listStyleFactory;
    }

    public static h.a_2 decorationFactory() {
        return decorationFactory;
    }

    /** First type argument, walking up from {@code type}, that is a subclass of {@code bound}. */
    @SuppressWarnings("unchecked")
    public static <T> Class<? extends T> typeArgument(Class<?> type, Class<T> bound) {
        for (Class<?> c = type; c != null && c != Object.class; c = c.getSuperclass()) {
            Type sup = c.getGenericSuperclass();
            if (!(sup instanceof ParameterizedType)) continue;
            for (Type arg : ((ParameterizedType) sup).getActualTypeArguments()) {
                if (arg instanceof Class && bound.isAssignableFrom((Class<?>) arg)) {
                    return (Class<? extends T>) arg;
                }
            }
        }
        return null;
    }

    /** Calls the binding class's static inflate(LayoutInflater, ViewGroup, boolean). */
    @SuppressWarnings("unchecked")
    public static <B> B inflate(Class<B> bindingClass, LayoutInflater inflater, ViewGroup parent) {
        try {
            Method m = bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
            return (B) m.invoke(null, inflater, parent, false);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot inflate " + bindingClass.getName(), e);
        }
    }

    /** Sets the presenter on a binding: setPresenter(P) where present, else setVariable(BR.presenter = 14, P). */
    public static void bindPresenter(Object binding, Object presenter) {
        for (Method m : binding.getClass().getMethods()) {
            if (m.getName().equals("setPresenter") && m.getParameterTypes().length == 1
                    && m.getParameterTypes()[0].isInstance(presenter)) {
                try {
                    m.invoke(binding, presenter);
                    return;
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
        try {
            binding.getClass().getMethod("setVariable", int.class, Object.class).invoke(binding, me.oblato.fizz.BR.presenter, presenter);
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** New instance through the no-argument constructor. */
    public static Object create(Class<?> type) {
        try {
            java.lang.reflect.Constructor<?> c = type.getDeclaredConstructor();
            c.setAccessible(true);
            return c.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException("cannot create " + type.getName(), e);
        }
    }
}
