/*
 * Drives the three-page onboarding guide. When j_ runs, it inflates all three pages up front into
 * the pages list. It then hands the pager an adapter that adds and removes those same view
 * instances instead of creating new ones. Each page marks its own position dot and loads its guide
 * image. The last page also shows a go button that writes the "once" preference, opens the main
 * screen and calls r().g().
 */
package me.oblato.fizz.presentation.main;

import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import com.jude.router.RouteNavigator;

import java.util.ArrayList;

import me.oblato.prefs.PreferencesHelper;
import me.oblato.fizz.R;
import me.oblato.fizz.base.FizzGlide;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.GuideBinding;

public class GuidePresenter extends FizzPresenter<GuideBinding> {
    private ViewPager pager;
    private LayoutInflater inflater;
    private ArrayList<View> pages;

    /**
     * Handles positions 0 to 2; any other position keeps the default guide0 image and marks no
     * dot.
     */
    private View createPage(int position) {
        View view = inflater.inflate(R.layout.item_guide, null);
        ImageView imageView = (ImageView) view.findViewById(R.id.image);
        int resource = R.drawable.guide0;
        switch (position) {
            case 0:
                ((ImageView) view.findViewById(R.id.point1)).setImageResource(R.drawable.ic_guide_select);
                resource = R.drawable.guide0;
                break;
            case 1:
                ((ImageView) view.findViewById(R.id.point2)).setImageResource(R.drawable.ic_guide_select);
                resource = R.drawable.guide1;
                break;
            case 2:
                ((ImageView) view.findViewById(R.id.point3)).setImageResource(R.drawable.ic_guide_select);
                view.findViewById(R.id.iv_go).setVisibility(View.VISIBLE);
                view.findViewById(R.id.iv_go).setOnClickListener(v -> {
                    // Writing the key is what matters: SplashActivity only checks that "once" is
                    // present, so even a false value makes later launches skip the guide.
                    PreferencesHelper.getFoundationPrefs().edit().putBoolean("once", false).apply();
                    new RouteNavigator(q()).openMain();
                    r().g();
                });
                resource = R.drawable.guide2;
                break;
        }
        FizzGlide.with(q()).b(resource).a(imageView);
        return view;
    }

    @Override
    public void j_() {
        super.j_();
        // The inflater must be set before createPage runs, and pages must be filled before the
        // adapter is attached, because the adapter reads pages for its count and views.
        this.pager = s().pager;
        this.inflater = LayoutInflater.from(q());
        this.pages = new ArrayList<>();
        pages.add(createPage(0));
        pages.add(createPage(1));
        pages.add(createPage(2));
        pager.setAdapter(new GuidePagerAdapter());
    }


    /**
     * Serves the prebuilt pages by index. The object key returned for each page is the view
     * itself, which is why isViewFromObject compares by identity.
     */
    class GuidePagerAdapter extends PagerAdapter {

        /**
         * Destroying only detaches the view from the pager; it stays in pages and is re-added by
         * instantiateItem.
         */
        @Override
        public void destroyItem(View arg0, int arg1, Object arg2) {
            ((ViewPager) arg0).removeView(pages.get(arg1));
        }

        @Override
        public int getCount() {
            return pages.size();
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public Object instantiateItem(View arg0, int arg1) {
            ((ViewPager) arg0).addView(pages.get(arg1));
            return pages.get(arg1);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * No pager state is saved or restored; the pages exist only while this presenter holds
         * them and are rebuilt whenever j_ runs.
         */
        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }
}
