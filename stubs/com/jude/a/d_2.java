// Stand-in for the router library's RouteCallback under the second obfuscated name the code
// subclasses (com.jude.a.d_2): the same as com.jude.router.d_2 (a() is onCancel, a(T) is onResult).
package com.jude.a;

public abstract class d_2<T> extends com.jude.router.d_2<T> {
}
