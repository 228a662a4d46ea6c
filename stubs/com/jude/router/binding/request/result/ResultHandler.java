// Stand-in for the router library's result handler (not served): gets the started activity's
// result text, or null when it finished without one (cancel).
package com.jude.router.binding.request.result;

public interface ResultHandler {
    void onResult(String result);
}
