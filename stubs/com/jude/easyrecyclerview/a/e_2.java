// Stand-in for EasyRecyclerView's RecyclerArrayAdapter under the obfuscated name the code calls
// (a = add/addAll/addHeader/setOnItemClickListener, i = getItem, j = clear, g(int) = remove,
// f/g/k = header/footer/data counts, d(parent, type) = OnCreateViewHolder, c(int)/d() = notify).
// Headers, data rows, then (once setMore/setNoMore/setError is called) a footer showing the
// more / no-more / error view (load more).
// RecyclerArrayAdapter extends it, so both name sets reach one adapter.
package com.jude.easyrecyclerview.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

public abstract class e_2<T> extends RecyclerView.Adapter<com.jude.easyrecyclerview.a.a_2> {

    /** ItemView: a header or footer row. a(parent) = onCreateView, a(view) = onBindView. */
    public interface a_2 {
        View a(ViewGroup parent);

        void a(View view);
    }

    /** OnItemClickListener; the position is the data index (headers not counted). */
    public interface c_2 {
        void a(int position);
    }

    /** Load more: onMoreShow when the "more" footer comes into view, onMoreClick when it is tapped. */
    public interface OnMoreListener {
        void onMoreShow();

        void onMoreClick();
    }

    private static final int HEADER_TYPE = Integer.MIN_VALUE;
    private static final int FOOTER_TYPE = Integer.MIN_VALUE + 10000;

    private final Context context;
    private final List<T> data;
    private final List<a_2> headers = new ArrayList<>();
    private c_2 clickListener;
    private EventFooter event;

    public e_2(Context context) {
        this(context, new ArrayList<T>());
    }

    public e_2(Context context, T[] items) {
        this(context, Arrays.asList(items));
    }

    public e_2(Context context, List<T> items) {
        this.context = context;
        this.data = new ArrayList<>(items);
    }

    /** OnCreateViewHolder for data rows. */
    public abstract com.jude.easyrecyclerview.a.a_2 d(ViewGroup parent, int viewType);

    /** View type of the data row at position (data index). */
    public int getViewType(int position) {
        return 0;
    }

    public Context getContext() {
        return context;
    }

    // ---- data ----

    public void add(T item) {
        data.add(item);
        notifyItemInserted(headers.size() + data.size() - 1);
        if (event != null) event.dataAdded(1);
    }

    public void a(T item) {
        add(item);
    }

    public void addAll(Collection<? extends T> items) {
        int n = items == null ? 0 : items.size();
        if (n > 0) {
            data.addAll(items);
            notifyItemRangeInserted(headers.size() + data.size() - n, n);
        }
        if (event != null) event.dataAdded(n);
    }

    public void a(Collection<? extends T> items) {
        addAll(items);
    }

    public void remove(int position) {
        data.remove(position);
        notifyItemRemoved(headers.size() + position);
    }

    public void g(int position) {
        remove(position);
    }

    public void clear() {
        data.clear();
        if (event != null) event.status = EventFooter.IDLE;
        notifyDataSetChanged();
    }

    public void j() {
        clear();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public T i(int position) {
        return getItem(position);
    }

    public int getCount() {
        return data.size();
    }

    public int k() {
        return getCount();
    }

    public int getHeaderCount() {
        return headers.size();
    }

    public int f() {
        return getHeaderCount();
    }

    /** The load-more footer, once set up, is the only footer. */
    public int getFooterCount() {
        return event == null ? 0 : 1;
    }

    public int g() {
        return getFooterCount();
    }

    /** notifyItemChanged. */
    public void c(int position) {
        notifyItemChanged(position);
    }

    /** notifyDataSetChanged. */
    public void d() {
        notifyDataSetChanged();
    }

    // ---- headers, footers, clicks ----

    public void addHeader(a_2 view) {
        headers.add(view);
        notifyItemInserted(headers.size() - 1);
    }

    public void a(a_2 header) {
        addHeader(header);
    }

    public void setOnItemClickListener(c_2 listener) {
        clickListener = listener;
    }

    public void a(c_2 listener) {
        setOnItemClickListener(listener);
    }

    // ---- load more ----

    public void setMore(int res, OnMoreListener listener) {
        footer().moreRes = res;
        event.moreListener = listener;
    }

    public void setNoMore(int res) {
        footer().noMoreRes = res;
    }

    /** Error footer; tapping it resumes loading. */
    public void setError(int res) {
        footer().errorRes = res;
    }

    /** Shows the error footer (a page failed to load). */
    public void pauseMore() {
        if (event != null) event.setStatus(EventFooter.ERROR);
    }

    /** Shows the no-more footer. */
    public void stopMore() {
        if (event != null) event.setStatus(EventFooter.NO_MORE);
    }

    /** Shows the more footer again, which asks for the next page when it is on screen. */
    public void resumeMore() {
        if (event != null) event.setStatus(EventFooter.MORE);
    }

    private EventFooter footer() {
        if (event == null) {
            event = new EventFooter();
            notifyItemInserted(getItemCount() - 1);
        }
        return event;
    }

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER_TYPE + position;
        int p = position - headers.size();
        if (p < data.size()) return getViewType(p);
        return FOOTER_TYPE;
    }

    @Override
    public com.jude.easyrecyclerview.a.a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            return new com.jude.easyrecyclerview.a.a_2(headers.get(viewType - HEADER_TYPE).a(parent));
        }
        if (viewType == FOOTER_TYPE) return new com.jude.easyrecyclerview.a.a_2(event.a(parent));
        final com.jude.easyrecyclerview.a.a_2 holder = d(parent, viewType);
        if (clickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition() - headers.size();
                    if (clickListener != null && p >= 0 && p < data.size()) clickListener.a(p);
                }
            });
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(com.jude.easyrecyclerview.a.a_2 holder, int position) {
        if (position < headers.size()) {
            headers.get(position).a(holder.itemView);
            return;
        }
        int p = position - headers.size();
        if (p < data.size()) {
            holder.b(data.get(p));
        } else {
            event.a(holder.itemView);
        }
    }

    /** The last footer: shows the more, no-more or error view, or nothing. */
    private final class EventFooter implements a_2 {
        static final int IDLE = 0, MORE = 1, NO_MORE = 2, ERROR = 3;
        int status = IDLE;
        int moreRes, noMoreRes, errorRes;
        View more, noMore, error;
        OnMoreListener moreListener;
        boolean loading;

        void dataAdded(int n) {
            setStatus(moreListener != null && n > 0 ? MORE : NO_MORE);
        }

        void setStatus(int s) {
            status = s;
            loading = false;
            notifyItemChanged(getItemCount() - 1);
        }

        @Override
        public View a(ViewGroup parent) {
            FrameLayout container = new FrameLayout(parent.getContext());
            container.setLayoutParams(new RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            container.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (status == ERROR) resumeMore();
                    else if (status == MORE && moreListener != null) moreListener.onMoreClick();
                }
            });
            return container;
        }

        @Override
        public void a(View view) {
            FrameLayout container = (FrameLayout) view;
            View shown = null;
            if (status == MORE) shown = more = make(container, more, moreRes);
            if (status == NO_MORE) shown = noMore = make(container, noMore, noMoreRes);
            if (status == ERROR) shown = error = make(container, error, errorRes);
            container.removeAllViews();
            if (shown != null) {
                if (shown.getParent() != null) ((ViewGroup) shown.getParent()).removeView(shown);
                container.addView(shown);
            }
            if (status == MORE && moreListener != null && !loading) {
                loading = true;
                container.post(new Runnable() {
                    @Override
                    public void run() {
                        moreListener.onMoreShow();
                    }
                });
            }
        }

        private View make(ViewGroup container, View view, int res) {
            if (view == null && res != 0) {
                view = LayoutInflater.from(container.getContext()).inflate(res, container, false);
            }
            return view;
        }
    }
}
