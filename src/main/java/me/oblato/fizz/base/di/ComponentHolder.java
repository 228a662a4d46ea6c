/*
 * Creates the AppComponent on the first getComponent() call and returns the stored instance on
 * later calls.
 */
package me.oblato.fizz.base.di;

public class ComponentHolder {

    public static AppComponent component;

    public static final AppComponent getComponent() {
        if (ComponentHolder.component == null) {
            ComponentHolder.component = AppComponentImpl.create();
        }
        return ComponentHolder.component;
    }

}
