// Stand-in for the jarvis MVP framework's list binding adapter (me.ele.jarvis_core.expansion.list.c_2):
// the layouts bind each list's row presenter class to its EasyRecyclerView; ListPresenter reads it.
package me.ele.jarvis_core.expansion.list;

import android.view.View;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.Map;
import java.util.WeakHashMap;

public class c_2 {
    private static final Map<View, Class<?>> itemClasses = new WeakHashMap<>();

    public static void a(EasyRecyclerView view, Class<?> itemPresenterClass) {
        if (view != null) itemClasses.put(view, itemPresenterClass);
    }

    static Class<?> itemClass(View view) {
        return itemClasses.get(view);
    }
}
