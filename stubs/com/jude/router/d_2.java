// Stand-in for the router library's RouteCallback under the obfuscated name the code subclasses
// (com.jude.router.d_2): a() is onCancel, a(T) is onResult.
package com.jude.router;

public abstract class d_2<T> implements RouteCallback<T> {
    public abstract void a();

    public abstract void a(T result);

    @Override
    public void onCancel() {
        a();
    }

    @Override
    public void onResult(T result) {
        a(result);
    }
}
