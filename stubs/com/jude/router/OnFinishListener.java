// Stand-in for the router library's finish listener (not served), called by RouteResult.
package com.jude.router;

public interface OnFinishListener {
    void onFinish();
}
