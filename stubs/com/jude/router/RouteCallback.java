// Stand-in for the router library's result callback (not served): RouteResult calls onCancel for a
// null result and onResult with the parsed result otherwise.
package com.jude.router;

public interface RouteCallback<T> {
    void onResult(T result);

    void onCancel();
}
