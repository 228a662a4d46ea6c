// Stand-in for the jarvis MVP framework's list style (me.ele.jarvis_core.expansion.list.d_2): the
// layouts for the empty view and the no-more / more / error footers, and the list options.
package me.ele.jarvis_core.expansion.list;

public abstract class d_2 {
    /** Empty view layout. */
    public abstract int a();

    /** Fills in the list options. */
    public abstract e_2 a(e_2 builder);

    /** "No more" footer layout. */
    public abstract int b();

    /** "Loading more" footer layout. */
    public abstract int c();

    /** Error footer layout. */
    public abstract int d();

    /** Factory registered with me.ele.jarvis_core.a_2; one style per list presenter. */
    public abstract static class a_2 {
        public abstract d_2 a(ListPresenter presenter);
    }
}
