// Stand-in for EventBus under the obfuscated name the code calls; hands on to
// org.greenrobot.eventbus.EventBus. a() is getDefault, c(event) post.
package org.greenrobot.eventbus;

public final class c_2 {
    private final EventBus bus;

    private c_2(EventBus bus) {
        this.bus = bus;
    }

    public static c_2 a() {
        return new c_2(EventBus.getDefault());
    }

    public void c(Object event) {
        bus.post(event);
    }
}
