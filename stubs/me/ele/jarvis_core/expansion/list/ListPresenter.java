// Stand-in for the jarvis MVP framework's list presenter (me.ele.jarvis_core.expansion.list.ListPresenter):
// pages a list into the binding's EasyRecyclerView. o()/loadFirstPage() loads page 0 into j()
// (replace), p()/loadNextPage() loads page h() into k() (append), errors go to l(). Each row is a
// ListItemPresenter of the class the layout gives (c_2) with its own binding; the registered list
// style (d_2) supplies the empty view and the more / no-more / error footers.
package me.ele.jarvis_core.expansion.list;

import android.databinding.ViewDataBinding;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import io.a.i_2;
import me.ele.jarvis_core.a_2;
import me.ele.jarvis_core.framework.z_base.JarvisPresenter;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ListPresenter<B extends ViewDataBinding, T> extends JarvisPresenter<B> {
    private static final int ROW = 0, EMPTY = 1, MORE = 2, NO_MORE = 3, ERROR = 4, NONE = -1;

    private final List<T> items = new ArrayList<>();
    private final List<ListItemPresenter> rowPresenters = new ArrayList<>();
    private final Rows rows = new Rows();
    private final e_2 options = new e_2();
    private d_2 style;
    private EasyRecyclerView recycler;
    private int page;
    private boolean loaded, loading, failed, hasMore = true;

    @Override
    public void attachBinding(B binding, Fragment fragment) {
        super.attachBinding(binding, fragment);
        d_2.a_2 factory = a_2.listStyleFactory();
        style = factory != null ? factory.a(this) : null;
        if (style != null) style.a(options);
        recycler = findList(binding.getRoot());
        if (recycler == null) return;
        recycler.setLayoutManager(new LinearLayoutManager(q()));
        recycler.setAdapter(rows);
        if (options.refresh) listenForRefresh();
    }

    private static EasyRecyclerView findList(View view) {
        if (view instanceof EasyRecyclerView) return (EasyRecyclerView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EasyRecyclerView found = findList(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pull to refresh, where the EasyRecyclerView offers a refresh listener. */
    private void listenForRefresh() {
        SwipeRefreshLayout.OnRefreshListener listener = this::refresh;
        try {
            recycler.getClass().getMethod("setRefreshListener", SwipeRefreshLayout.OnRefreshListener.class)
                    .invoke(recycler, listener);
        } catch (ReflectiveOperationException ignored) {
        }
    }

    @Override
    public void j_() {
        super.j_();
        initView();
    }

    public void initView() {
    }

    @Override
    public void onHostReady() {
        refresh();
    }

    @Override
    public void b() {
        for (ListItemPresenter row : rowPresenters) row.b();
        rowPresenters.clear();
        super.b();
    }

    private void refresh() {
        loading = true;
        failed = false;
        if (recycler != null && options.refresh) recycler.a(true, false);
        o();
    }

    private void loadMore() {
        if (loading || failed || !hasMore || lifecycleEnded()) return;
        loading = true;
        p();
    }

    private void loadDone() {
        loading = false;
        loaded = true;
        if (recycler != null && options.refresh) recycler.a(false, false);
        rows.notifyDataSetChanged();
    }

    /** Loads page 0 and hands it to j(). */
    public void o() {
        loadFirstPage();
    }

    public void loadFirstPage() {
    }

    /** Loads page h() and hands it to k(). */
    public void p() {
        loadNextPage();
    }

    public void loadNextPage() {
    }

    /** The list view. */
    public EasyRecyclerView f() {
        return recycler;
    }

    public EasyRecyclerView getRecyclerView() {
        return recycler;
    }

    /** The next page to load. */
    public int h() {
        return page;
    }

    public int getPage() {
        return page;
    }

    /** Disposes the stream when the presenter is destroyed. */
    public <X> io.a.m<X, X> i() {
        return upstream -> i_2.wrap(upstream.doOnSubscribe(this::disposeOnDestroy));
    }

    public <X> io.a.m<X, X> bindToLifecycle() {
        return i();
    }

    /** Replaces the items with page 0. */
    public io.a.d.d_2<List<T>> j() {
        return list -> {
            if (lifecycleEnded()) return;
            items.clear();
            items.addAll(list);
            page = 1;
            hasMore = !list.isEmpty();
            failed = false;
            loadDone();
        };
    }

    public io.a.d.d_2<List<T>> getRefreshConsumer() {
        return j();
    }

    /** Appends the next page. */
    public io.a.d.d_2<List<T>> k() {
        return list -> {
            if (lifecycleEnded()) return;
            items.addAll(list);
            page++;
            hasMore = !list.isEmpty();
            failed = false;
            loadDone();
        };
    }

    public io.a.d.d_2<List<T>> getLoadMoreConsumer() {
        return k();
    }

    /** Shows the error view or footer. */
    public io.a.d.d_2<Throwable> l() {
        return error -> {
            if (lifecycleEnded()) return;
            failed = true;
            loadDone();
        };
    }

    public io.a.d.d_2<Throwable> getErrorConsumer() {
        return l();
    }

    private Class<?> itemPresenterClass() {
        Class<?> type = c_2.itemClass(recycler);
        if (type != null) return type;
        try {
            Object field = getClass().getField("itemPresenterClass").get(this);
            return (Class<?>) ((android.databinding.ObservableField) field).get();
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }

    private int footer() {
        if (style == null) return NONE;
        if (items.isEmpty()) {
            if (!loaded) return NONE;
            if (failed) return options.error ? ERROR : NONE;
            return options.empty ? EMPTY : NONE;
        }
        if (failed) return options.error ? ERROR : NONE;
        if (hasMore) return options.loadMore ? MORE : NONE;
        return options.noMore ? NO_MORE : NONE;
    }

    private class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private RecyclerView list;

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            list = recyclerView;
        }

        @Override
        public int getItemCount() {
            return items.size() + (footer() == NONE ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            return position < items.size() ? ROW : footer();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            if (viewType != ROW) {
                int layout = viewType == EMPTY ? style.a() : viewType == MORE ? style.c()
                        : viewType == NO_MORE ? style.b() : style.d();
                View view = inflater.inflate(layout, parent, false);
                if (viewType == ERROR) view.setOnClickListener(v -> {
                    failed = false;
                    if (items.isEmpty()) refresh();
                    else loadMore();
                    notifyDataSetChanged();
                });
                return new RecyclerView.ViewHolder(view) {
                };
            }
            Class<?> type = itemPresenterClass();
            if (type == null) return new Row(new View(parent.getContext()), null);
            ListItemPresenter row = (ListItemPresenter) a_2.create(type);
            row.attachHost(q(), r());
            ViewDataBinding binding = a_2.inflate(a_2.typeArgument(type, ViewDataBinding.class), inflater, parent);
            a_2.bindPresenter(binding, row);
            row.attachBinding(binding, getFragment());
            row.a(parent.getContext());
            row.j_();
            rowPresenters.add(row);
            return new Row(binding.getRoot(), row);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            spanFooters();
            if (holder instanceof Row) {
                if (((Row) holder).presenter != null) ((Row) holder).presenter.bindRow(items.get(position));
                if (style == null && position == items.size() - 1) holder.itemView.post(ListPresenter.this::loadMore);
                return;
            }
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            if (holder.getItemViewType() == MORE) holder.itemView.post(ListPresenter.this::loadMore);
        }

        /** Footers take a whole row of a grid. */
        private void spanFooters() {
            if (list == null || !(list.getLayoutManager() instanceof GridLayoutManager)) return;
            final GridLayoutManager grid = (GridLayoutManager) list.getLayoutManager();
            if (grid.getSpanSizeLookup() instanceof ListPresenter.FooterSpans) return;
            grid.setSpanSizeLookup(new FooterSpans(grid));
        }
    }

    private final class FooterSpans extends GridLayoutManager.SpanSizeLookup {
        private final GridLayoutManager grid;

        FooterSpans(GridLayoutManager grid) {
            this.grid = grid;
        }

        @Override
        public int getSpanSize(int position) {
            return position < items.size() ? 1 : grid.getSpanCount();
        }
    }

    private static class Row extends RecyclerView.ViewHolder {
        final ListItemPresenter presenter;

        Row(View view, ListItemPresenter presenter) {
            super(view);
            this.presenter = presenter;
        }
    }
}
