// Stand-in for the router library's typed route result (not served): RouteResult parses each
// non-null result string into it before the callback runs.
package com.jude.router.binding.data;

public abstract class ResultData {
    public abstract void parse(String data);
}
