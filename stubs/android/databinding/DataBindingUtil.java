// Stand-in for the Android data-binding runtime's DataBindingUtil (not served). With no annotation
// processor there is no generated mapper: the binding class is found by the layout's name
// (about_activity -> me.oblato.fizz.databinding.AboutActivityBinding, a few names listed below)
// and made through its static bind(View, component).
package android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DataBindingUtil {
    private static final String PACKAGE = "me.oblato.fizz.databinding.";
    /** Layouts whose binding class is not named after the whole layout name. */
    private static final Map<String, String> CLASS_NAMES = new HashMap<>();

    static {
        CLASS_NAMES.put("user_login_activity", "LoginActivityBinding");
        CLASS_NAMES.put("skill_calssify_activity", "SkillClassifyActivityBinding");
    }

    public static DataBindingComponent getDefaultComponent() {
        return null;
    }

    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, getDefaultComponent());
    }

    /** Inflates the layout and binds its root (the added child when attached); null for a layout with no binding class. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, DataBindingComponent component) {
        boolean attach = parent != null && attachToParent;
        View view = inflater.inflate(layoutId, parent, attach);
        if (attach) {
            view = parent.getChildAt(parent.getChildCount() - 1);
        }
        return bind(view, inflater.getContext().getResources().getResourceEntryName(layoutId), component, false);
    }

    /** Returns the root's binding, made now from its {@code layout/<name>_0} tag if it has none yet. */
    public static <T extends ViewDataBinding> T bind(View root) {
        Object tag = root.getTag();
        String name = null;
        if (tag instanceof String && ((String) tag).startsWith("layout") && ((String) tag).lastIndexOf('_') > 0) {
            String s = (String) tag;
            name = s.substring(s.indexOf('/') + 1, s.lastIndexOf('_'));
        }
        return bind(root, name, getDefaultComponent(), true);
    }

    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(View root, String layoutName,
            DataBindingComponent component, boolean required) {
        ViewDataBinding existing = ViewDataBinding.getBinding(root);
        if (existing != null) {
            return (T) existing;
        }
        Method bind = layoutName == null ? null : findBind(layoutName);
        if (bind == null) {
            if (required) {
                throw new IllegalArgumentException("View is not a binding layout. Tag: " + root.getTag());
            }
            return null;
        }
        Object c = bind.getParameterTypes()[1].isInstance(component) ? component : null;
        try {
            return (T) bind.invoke(null, root, c);
        } catch (InvocationTargetException e) {
            Throwable cause = e.getCause();
            throw cause instanceof RuntimeException ? (RuntimeException) cause : new RuntimeException(cause);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * The static bind(View, component) of the layout's binding class: the listed name, else the
     * layout name in camel case + "Binding", else that without its last word
     * (order_detail_activity -> OrderDetailBinding).
     */
    private static Method findBind(String layoutName) {
        String camel = camel(layoutName);
        String[] candidates = {CLASS_NAMES.get(layoutName), camel + "Binding",
                camel.replaceFirst("[A-Z][a-z0-9]*$", "") + "Binding"};
        for (String name : candidates) {
            if (name == null) {
                continue;
            }
            try {
                for (Method m : Class.forName(PACKAGE + name).getMethods()) {
                    Class<?>[] p = m.getParameterTypes();
                    if (m.getName().equals("bind") && p.length == 2 && p[0] == View.class) {
                        return m;
                    }
                }
            } catch (ClassNotFoundException ignored) {
                // try the next name
            }
        }
        return null;
    }

    private static String camel(String layoutName) {
        StringBuilder sb = new StringBuilder();
        for (String part : layoutName.split("_")) {
            if (!part.isEmpty()) {
                sb.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
        }
        return sb.toString();
    }
}
