/*
 * Loads and shows the home feed in a two-column grid. j_ injects the service and the account
 * manager, wires the recycler once (span sizes, column spacing and clicks on user items), and
 * calls loadHome. loadHome records the load time and fills the adapter with a banner group, two
 * tag rows, and the hot and recommended lists. refreshIfStale reloads when the last load failed
 * with nothing shown or is older than 30 minutes, and it runs the same setup itself if injection
 * has not happened yet. The DefaultLayoutMapper in category maps each item to a layout id, which
 * both span sizing and click handling use to tell item kinds apart.
 */
package me.oblato.fizz.presentation.main;

import android.graphics.Rect;
import android.os.SystemClock;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jude.router.RouteNavigator;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.e_2;

import java.util.List;

import javax.inject.Inject;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.model.BannerItem;
import me.oblato.fizz.api.model.HomeInfo;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.api.model.TagItem;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.HomeBinding;
import me.oblato.fizz.widget.adapter.DefaultLayoutMapper;
import me.oblato.fizz.widget.adapter.HomeAdapter;
import me.oblato.fizz.widget.adapter.LayoutMapper;
import me.oblato.fizz.widget.adapter.VisitableItem;

public class HomePresenter extends FizzPresenter<HomeBinding> {
    @Inject
    FizzService repository;
    @Inject
    AccountManager userManager;

    HomeAdapter adapter;
    DefaultLayoutMapper category;
    private EasyRecyclerView recyclerView;
    /**
     * Set at the start of each load, before the request finishes, so a failed load still counts as
     * recent for the age check.
     */
    private long lastLoadTime;
    /**
     * Set when a load fails while adapter.k() is 0; it forces the next refreshIfStale to reload
     * whatever the age.
     */
    private boolean needRefresh = false;

    private void setupRecycler() {
        // Guard so the wiring happens only once, since both j_ and refreshIfStale can reach this
        // method.
        if (adapter == null) {
            final GridLayoutManager layoutManager = new GridLayoutManager(q(), 2);
            recyclerView.setLayoutManager(layoutManager);
            adapter = new HomeAdapter(q());
            recyclerView.setAdapter(adapter);
            layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int viewType = ((VisitableItem) adapter.i(position)).accept(category);
                    // The category header and the home header fill the whole row.
                    return viewType == R.layout.home_item_category
                            || viewType == R.layout.layout_home_header ? 2 : 1;
                }
            });
            recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    // Only single-span cells get offsets. The left column gets 10dp on the outer
                    // edge and 4dp on the inner edge, and the right column gets the mirror, so
                    // columns are 8dp apart with 10dp margins and 8dp below each cell. Full-width
                    // rows get no offset.
                    GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                    int spanSize = lp.getSpanSize();
                    int spanIndex = lp.getSpanIndex();
                    if (spanSize == 1) {
                        if (spanIndex == 0) {
                            outRect.set(ScreenUtils.dpToPx(10), 0, ScreenUtils.dpToPx(4), ScreenUtils.dpToPx(8));
                        } else {
                            outRect.set(ScreenUtils.dpToPx(4), 0, ScreenUtils.dpToPx(10), ScreenUtils.dpToPx(8));
                        }
                    }
                }
            });
            // Only user items react to clicks. When the item's user id equals the signed-in
            // account's id, the mine screen opens; any other user id opens that user's detail
            // page.
            adapter.a((e_2.c_2) pos -> {
                int viewType = ((VisitableItem) adapter.i(pos)).accept(category);
                if (viewType == R.layout.view_holder_home_user) {
                    OrderListItem entity = (OrderListItem) adapter.i(pos);
                    if (userManager.getAccount().getId() == entity.getUserId()) {
                        new RouteNavigator(q()).openUserMine();
                    } else {
                        new RouteNavigator(q()).openUserDetail(entity.getUserId());
                    }
                }
            });
        }


    }

    private void loadHome() {
        lastLoadTime = SystemClock.elapsedRealtime();
        repository.getSummary()
                .a(a(""))
                .a(d())
                .a(ErrorHandlingTransformer.withToast())
                .a((io.a.d.d_2<HomeInfo>) info -> {
                    adapter.j();
                    // Order on screen: the banner group first, then each tag row followed by its
                    // list.
                    adapter.a(new ItemGroup(info.getBanners()));
                    adapter.a(new TagItem("特惠福利", "HOT"));
                    adapter.a(info.getHotItems());
                    adapter.a(new TagItem("热门推荐", "BEST"));
                    adapter.a(info.getRecommendItems());
                }, (io.a.d.d_2<Throwable>) t -> {
                    // Only when adapter.k() returns 0 is needRefresh set and f() called; any other
                    // failure leaves the current content as it is.
                    if (adapter.k() == 0) {
                        needRefresh = true;
                        f();
                    }
                });
    }

    public void refreshIfStale() {
        // 1000 * 60 * 30 = 1,800,000 ms, or 30 minutes of elapsedRealtime, which keeps counting
        // through deep sleep and ignores wall-clock changes.
        if (needRefresh || SystemClock.elapsedRealtime() - lastLoadTime > 1000 * 60 * 30) {
            e();
            // Cleared before the load starts, so a new failure with an empty list sets it again.
            needRefresh = false;
            // A null repository means j_ has not injected yet. The same setup runs here so
            // loadHome has its service, recycler, mapper and adapter.
            if (repository == null) {
                ComponentHolder.getComponent().inject(this);
                this.recyclerView = s().recyclerView;
                category = new DefaultLayoutMapper();
                setupRecycler();
            }
            loadHome();
        }
    }

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        this.recyclerView = s().recyclerView;
        category = new DefaultLayoutMapper();
        setupRecycler();

        loadHome();
    }

    /**
     * Wraps the whole banner list as one visitable item, so all the banners take a single adapter
     * position; its layout comes from category.layoutFor(this).
     */
    public class ItemGroup implements VisitableItem {
        private List<BannerItem> items;

        public ItemGroup(List<BannerItem> items) {
            this.items = items;
        }

        @Override
        public int accept(LayoutMapper category) {
            return category.layoutFor(this);
        }

        public List<BannerItem> getItems() {
            return items;
        }
    }
}
