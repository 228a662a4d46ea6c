// Stand-in for the router library's RouteCallback under the obfuscated name the code subclasses
// (com.jude.a.d_2): a() is onCancel, a(T) is onResult.
package com.jude.a;

import com.jude.router.RouteCallback;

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
