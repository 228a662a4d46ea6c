/*
 * Supplies the looping banner carousel with one page per BannerItem. setItems stores the list and
 * notifies the pager, and getRealCount reports its size, counting a null list as zero pages.
 * getView builds a full-size frame holding a center-cropped image, and tapping the image opens the
 * item's url in a web page under its title. getView indexes the list directly, so it depends on
 * setItems having been called with a list that covers the requested position.
 */
package me.oblato.fizz.presentation.main;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.jude.router.RouteNavigator;
import com.jude.rollviewpager.RollPagerView;
import com.jude.rollviewpager.adapter.LoopPagerAdapter;

import java.util.List;

import me.oblato.fizz.api.model.BannerItem;
import me.oblato.fizz.base.FizzGlide;

public class BannerAdapter extends LoopPagerAdapter {

    /**
     * Null until setItems is called; getRealCount treats null as zero pages.
     */
    List<BannerItem> items;
    Context context;

    public BannerAdapter(RollPagerView viewPager, Context context) {
        super(viewPager);
        this.context = context;
    }

    @Override
    public int getRealCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public View getView(ViewGroup container, int position) {
        // The frame gives the pager a match-parent root for each page, and the image is its only
        // child.
        final FrameLayout topPanel = new FrameLayout(container.getContext());
        topPanel.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        final ImageView imageView = new ImageView(container.getContext());
        BannerItem item = items.get(position);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping a banner opens its url under its title.
                new RouteNavigator(v.getContext()).openWeb(item.getTitle(), item.getUrl());
            }
        });

        // Only runs above API 22. The theme's selectableItemBackground is resolved to a resource
        // id, read back as a drawable and set as the image's foreground, which gives touch
        // feedback. View.setForeground exists on a plain View only from API 23. Focusable is set
        // in the same branch, so the image can take focus only on these versions.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            TypedValue outValue = new TypedValue();
            container.getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
            int[] attrs = new int[]{android.R.attr.selectableItemBackground};
            TypedArray typedArray = container.getContext().getTheme().obtainStyledAttributes(outValue.resourceId, attrs);
            imageView.setForeground(typedArray.getDrawable(0));
            // The TypedArray is recycled once its drawable has been read, as the platform requires
            // of obtained arrays.
            typedArray.recycle();
            imageView.setFocusable(true);
        }
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                , ViewGroup.LayoutParams.MATCH_PARENT));
        FizzGlide.with(context)
                .b(item.getImage())
                .f()
                .g()
                .d()
                .a(win.himike.a.a.a_2.webp)
                .a(imageView);
        topPanel.addView(imageView);
        return topPanel;
    }

    /**
     * Keeps the caller's list reference and tells the pager to rebuild, so getRealCount and
     * getView read the new list from then on.
     */
    public void setItems(List<BannerItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }
}
