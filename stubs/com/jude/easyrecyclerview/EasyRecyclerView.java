// Stand-in for Jude95's EasyRecyclerView: a RecyclerView inside a SwipeRefreshLayout, with
// progress, empty and error views over it. Data changes stop the refresh spinner and show the
// empty view when the adapter has no rows (headers count as rows). Obfuscated members the code
// calls: a(ItemDecoration) = addItemDecoration, a(OnScrollListener) = addOnScrollListener,
// a(refreshing, notify) = setRefreshing(refreshing, notify).
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.jude.easyrecyclerview.a.e_2;

/**
 * Wraps a RecyclerView in a SwipeRefreshLayout under three full-size overlay layers, and after
 * every adapter change shows either the list or the empty layer, based on the row count of an e_2
 * adapter (headers plus data) or the plain item count.
 */
public class EasyRecyclerView extends FrameLayout {
    private final SwipeRefreshLayout ptr;
    private final RecyclerView recycler;
    private final FrameLayout progressView;
    private final FrameLayout emptyView;
    private final FrameLayout errorView;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;

    private final RecyclerView.AdapterDataObserver observer = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            update();
        }

        @Override
        public void onItemRangeChanged(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            update();
        }

        @Override
        public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
            update();
        }
    };

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        // The attrs reach only FrameLayout, whereas the public EasyRecyclerView also reads its own
        // attributes, such as the empty, progress and error layouts, from them; here all three
        // layers stay empty, so show() falls back to the list and showEmpty shows the list.
        super(context, attrs, defStyle);
        ptr = new SwipeRefreshLayout(context);
        ptr.setEnabled(false);
        recycler = new RecyclerView(context);
        recycler.setId(android.R.id.list);
        ptr.addView(recycler, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(ptr, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        progressView = layer(context);
        emptyView = layer(context);
        errorView = layer(context);
    }

    private FrameLayout layer(Context context) {
        FrameLayout layer = new FrameLayout(context);
        layer.setVisibility(GONE);
        addView(layer, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return layer;
    }

    public RecyclerView getRecyclerView() {
        return recycler;
    }

    /** A GridLayoutManager that still has the default span lookup gets one that gives header and footer rows the full width. */
    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        if (manager instanceof GridLayoutManager
                && ((GridLayoutManager) manager).getSpanSizeLookup() instanceof GridLayoutManager.DefaultSpanSizeLookup) {
            final GridLayoutManager grid = (GridLayoutManager) manager;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (!(recycler.getAdapter() instanceof e_2)) return 1;
                    e_2 adapter = (e_2) recycler.getAdapter();
                    boolean data = position >= adapter.f() && position < adapter.f() + adapter.k();
                    return data ? 1 : grid.getSpanCount();
                }
            });
        }
        recycler.setLayoutManager(manager);
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        RecyclerView.Adapter old = recycler.getAdapter();
        if (old != null) old.unregisterAdapterDataObserver(observer);
        recycler.setAdapter(adapter);
        if (adapter != null) adapter.registerAdapterDataObserver(observer);
        showRecycler();
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        recycler.addItemDecoration(decoration);
    }

    public void a(RecyclerView.ItemDecoration decoration) {
        addItemDecoration(decoration);
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener listener) {
        recycler.addOnScrollListener(listener);
    }

    public void a(RecyclerView.OnScrollListener listener) {
        addOnScrollListener(listener);
    }

    /** Turns pull-to-refresh on. */
    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        refreshListener = listener;
        ptr.setEnabled(listener != null);
        ptr.setOnRefreshListener(listener);
    }

    /** With notify, starting a refresh also calls the refresh listener. */
    public void setRefreshing(boolean refreshing, boolean notify) {
        ptr.setRefreshing(refreshing);
        if (refreshing && notify && refreshListener != null) refreshListener.onRefresh();
    }

    public void a(boolean refreshing, boolean notify) {
        setRefreshing(refreshing, notify);
    }

    public void showEmpty() {
        show(emptyView);
    }

    public void showRecycler() {
        show(null);
    }

    /** Shows one layer (if it has content) or the list, and stops the refresh spinner unless progress is asked for. */
    private void show(FrameLayout layer) {
        if (layer != null && layer.getChildCount() == 0) layer = null;
        if (layer != progressView) ptr.setRefreshing(false);
        progressView.setVisibility(layer == progressView ? VISIBLE : GONE);
        emptyView.setVisibility(layer == emptyView ? VISIBLE : GONE);
        errorView.setVisibility(layer == errorView ? VISIBLE : GONE);
        recycler.setVisibility(layer == null ? VISIBLE : GONE);
    }

    private void update() {
        RecyclerView.Adapter adapter = recycler.getAdapter();
        if (adapter == null) return;
        int rows = adapter instanceof e_2
                ? ((e_2) adapter).k() + ((e_2) adapter).f() : adapter.getItemCount();
        if (rows == 0) showEmpty();
        else showRecycler();
    }
}
