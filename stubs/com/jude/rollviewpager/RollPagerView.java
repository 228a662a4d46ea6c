// Stand-in for Jude95's RollPagerView: a ViewPager that turns to the next page every play delay
// (5 s by default) while it is attached and not touched, with a dots hint view at the bottom.
package com.jude.rollviewpager;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.jude.rollviewpager.adapter.LoopPagerAdapter;
import com.jude.rollviewpager.b.b_2;

/**
 * Hosts a ViewPager that a self-rescheduling runnable moves forward every delay ms, wrapping to
 * page 0 at the end and skipping turns during a touch, while the hint view's dot follows the page
 * modulo the real item count.
 */
public class RollPagerView extends RelativeLayout {
    private final ViewPager pager;
    private b_2 hintView;
    private int delay = 5000;
    private boolean touching;

    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = pager.getAdapter();
            if (adapter != null && realCount() > 1 && !touching) {
                int next = pager.getCurrentItem() + 1;
                pager.setCurrentItem(next < adapter.getCount() ? next : 0, true);
            }
            schedule();
        }
    };

    public RollPagerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RollPagerView(Context context, AttributeSet attrs, int defStyle) {
        // The attrs reach only RelativeLayout; the public RollPagerView also reads its own play
        // delay and hint settings from them.
        super(context, attrs, defStyle);
        pager = new ViewPager(context);
        pager.setId(android.R.id.primary);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                int real = realCount();
                if (hintView != null && real > 0) hintView.setCurrent(position % real);
            }
        });
    }

    public ViewPager getViewPager() {
        return pager;
    }

    public void setAdapter(PagerAdapter adapter) {
        pager.setAdapter(adapter);
        dataChanged();
    }

    public void setHintView(b_2 hint) {
        if (hintView != null) removeView(hintView);
        hintView = hint;
        if (hint != null) {
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(hint, lp);
            hint.initView(realCount());
            int real = realCount();
            if (real > 0) hint.setCurrent(pager.getCurrentItem() % real);
        }
    }

    /** Milliseconds between automatic page turns; 0 or less stops them. */
    public void setPlayDelay(int delay) {
        this.delay = delay;
        schedule();
    }

    private int realCount() {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter == null) return 0;
        return adapter instanceof LoopPagerAdapter ? ((LoopPagerAdapter) adapter).getRealCount() : adapter.getCount();
    }

    /** Called when the adapter's data changed: back to the first page, dots rebuilt, play restarted. */
    public void dataChanged() {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter instanceof LoopPagerAdapter) {
            pager.setCurrentItem(((LoopPagerAdapter) adapter).getStartPosition(), false);
        }
        if (hintView != null) hintView.initView(realCount());
        schedule();
    }

    private void schedule() {
        removeCallbacks(turn);
        if (delay > 0 && isAttachedToWindow()) postDelayed(turn, delay);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        schedule();
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(turn);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) touching = true;
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
            schedule();
        }
        return super.dispatchTouchEvent(ev);
    }
}
