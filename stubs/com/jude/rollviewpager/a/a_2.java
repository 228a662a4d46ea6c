// Stand-in for RollViewPager's LoopPagerAdapter under the obfuscated name the code calls:
// a() = getRealCount, a(container, position) = getView.
package com.jude.rollviewpager.a;

import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

public abstract class a_2 extends LoopPagerAdapter {
    public a_2(RollPagerView viewPager) {
        super(viewPager);
    }

    public abstract int a();

    public abstract View a(ViewGroup container, int position);

    @Override
    public int getRealCount() {
        return a();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        return a(container, position);
    }
}
