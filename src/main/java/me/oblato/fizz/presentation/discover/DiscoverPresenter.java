/*
 * Drives the discover list, a two-column staggered grid of DiscoverItem entries whose cards are
 * bound by DiscoverItemPresenter. initView injects the service and account manager first, then
 * installs the grid layout manager and a spacing decoration. Both load methods ask
 * FizzService.fetchList for a page and pass the same lifecycle binding and logout-on-error
 * transformer. The first page always requests page 0 and goes to the refresh consumer, and later
 * pages request getPage() and go to the load-more consumer. The record button opens recording only
 * for a logged-in user and otherwise opens login.
 */
package me.oblato.fizz.presentation.discover;

import android.databinding.ObservableField;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import javax.inject.Inject;

import com.jude.router.RouteNavigator;
import me.ele.jarvis_core.expansion.list.ListPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.DiscoverFragmentBinding;
import me.oblato.ksyex.RecordActivity;

public class DiscoverPresenter extends ListPresenter<DiscoverFragmentBinding, DiscoverItem> {

    /**
     * Both injected fields stay null until initView runs the component injection, so no click or
     * load may reach them earlier.
     */
    @Inject FizzService dataManager;
    @Inject AccountManager userManager;

    /**
     * Exposes the card presenter class as an observable value, so DiscoverItemPresenter is set
     * here rather than in the layout.
     */
    public final ObservableField<Class<DiscoverItemPresenter>> itemPresenterClass
            = new ObservableField<>(DiscoverItemPresenter.class);

    public void onRecordClick(View v) {
        if (userManager.isLoggedIn()) {
            RecordActivity.start(getFragment().getActivity());
        }
        else {
            new RouteNavigator(getContext()).openLogin();
        }
    }

    @Override
    public void initView() {
        super.initView();
        // Injection comes after super.initView() and before any use of dataManager or userManager
        // in this presenter.
        ComponentHolder.getComponent().inject(this);

        getRecyclerView().setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        getRecyclerView().addItemDecoration(new RecyclerView.ItemDecoration(){
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final StaggeredGridLayoutManager.LayoutParams lp
                        = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                final int spanIndex = lp.getSpanIndex();
                int horizontalSpacing = ScreenUtils.dpToPx(8);
                int verticalSpacing = ScreenUtils.dpToPx(6);
                // Item position
                int position = parent.getChildAdapterPosition(view);
                // Only the left column gets a left inset, while every item gets an 8 dp right
                // inset. With two spans, the left item reads left 8 and right 8, and the right
                // item reads right 8. So the outer edges and the gap between columns are all 8 dp.
                if (spanIndex == 0) {
                    outRect.left = horizontalSpacing;
                }
                // Adapter positions 0 and 1 are taken as the top row and get a 6 dp top inset.
                // Every item gets a 6 dp bottom inset, so rows sit 6 dp apart.
                if (position < 2) {
                    outRect.top = verticalSpacing;
                }
                outRect.right = horizontalSpacing;
                outRect.bottom = verticalSpacing;
            }
        });
    }

    @Override
    public void loadNextPage() {
        dataManager.fetchList(getPage())
                .a(bindToLifecycle())
                .a(ErrorHandlingTransformer.withLogout())
                .a(getLoadMoreConsumer(), getErrorConsumer());
    }

    @Override
    public void loadFirstPage() {
        // Page 0 is requested here regardless of getPage(), so a refresh restarts from the
        // beginning.
        dataManager.fetchList(0)
                .a(bindToLifecycle())
                .a(ErrorHandlingTransformer.withLogout())
                .a(getRefreshConsumer(), getErrorConsumer());
    }
}
