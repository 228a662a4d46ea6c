// Stand-in for the jarvis MVP framework's list options builder (me.ele.jarvis_core.expansion.list.e_2):
// six switches a list style turns on or off.
package me.ele.jarvis_core.expansion.list;

public class e_2 {
    boolean refresh = true;     // a: pull to refresh
    boolean loadMore = true;    // b: load the next page at the end
    boolean empty = true;       // c: empty view
    boolean error = true;       // d: error view / footer
    boolean refreshOnResume;    // e: reload on resume (kept only; the app turns it off)
    boolean noMore = true;      // f: "no more" footer

    public e_2 a(boolean v) { refresh = v; return this; }
    public e_2 b(boolean v) { loadMore = v; return this; }
    public e_2 c(boolean v) { empty = v; return this; }
    public e_2 d(boolean v) { error = v; return this; }
    public e_2 e(boolean v) { refreshOnResume = v; return this; }
    public e_2 f(boolean v) { noMore = v; return this; }
}
