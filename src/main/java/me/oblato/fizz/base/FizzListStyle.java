/*
 * List style whose layout-id methods give the empty, no-more, more and error layouts. Its factory,
 * registered in FizzApplication.onCreate, makes a new style for each presenter.
 */
package me.oblato.fizz.base;

import me.ele.jarvis_core.expansion.list.ListPresenter;
import me.ele.jarvis_core.expansion.list.d_2;
import me.ele.jarvis_core.expansion.list.e_2;
import me.oblato.fizz.R;

public class FizzListStyle extends d_2 {
    @Override
    public int a() {
        return R.layout.style_empty;
    }

    @Override
    public e_2 a(e_2 builder) {
        // Sets b, c, d, f and a to true and e to false, and returns the result of the chain.
        return builder.b(true)
                .c(true)
                .d(true)
                .f(true)
                .e(false)
                .a(true);
    }

    @Override
    public int b() {
        return R.layout.view_list_nomore;
    }

    @Override
    public int c() {
        return R.layout.view_list_more;
    }

    @Override
    public int d() {
        return R.layout.view_list_error;
    }

    public static class FizzListStyleFactory extends d_2.a_2 {
        @Override
        public d_2 a(ListPresenter presenter) {
            return new FizzListStyle();
        }
    }
}
