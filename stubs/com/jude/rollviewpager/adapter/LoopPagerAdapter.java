// Stand-in for RollViewPager's LoopPagerAdapter: pages repeat round in a loop (the pager starts
// in the middle of a long run of copies); getRealCount() distinct pages, getView(container, i)
// builds page i. notifyDataSetChanged() also rebuilds the pager's dots.
package com.jude.rollviewpager.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.jude.rollviewpager.RollPagerView;

public abstract class LoopPagerAdapter extends PagerAdapter {
    /** Copies of the real pages; kept small enough that page offsets fit in an int. */
    static final int COPIES = 300;
    private final RollPagerView viewPager;

    public LoopPagerAdapter(RollPagerView viewPager) {
        this.viewPager = viewPager;
    }

    public abstract int getRealCount();

    public abstract View getView(ViewGroup container, int position);

    /** Page to start on: the first page of the middle copy. */
    public int getStartPosition() {
        int real = getRealCount();
        return real <= 1 ? 0 : real * (COPIES / 2);
    }

    @Override
    public int getCount() {
        int real = getRealCount();
        return real <= 1 ? real : real * COPIES;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = getView(container, position % getRealCount());
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        viewPager.dataChanged();
    }
}
