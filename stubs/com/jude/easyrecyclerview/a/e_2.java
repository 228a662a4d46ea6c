// Stand-in for EasyRecyclerView's RecyclerArrayAdapter under the obfuscated name the code calls
// (a = add/addAll/addHeader/setOnItemClickListener, i = getItem, j = clear, g(int) = remove,
// f/g/k = header/footer/data counts, d(parent, type) = OnCreateViewHolder, c(int)/d() = notify).
// Headers, then data rows.
// RecyclerArrayAdapter extends it, so both name sets reach one adapter.
package com.jude.easyrecyclerview.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Keeps data items behind a run of header rows, so each adapter position minus the header count
 * gives the data index used by add, remove, bind and click.
 */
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

    private static final int HEADER_TYPE = Integer.MIN_VALUE;

    private final Context context;
    private final List<T> data;
    private final List<a_2> headers = new ArrayList<>();
    private c_2 clickListener;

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

    // ---- data ----

    public void add(T item) {
        data.add(item);
        notifyItemInserted(headers.size() + data.size() - 1);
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

    /** No footers here. */
    public int getFooterCount() {
        // The public adapter counts the footers added to it; here the count is fixed at 0, so item
        // counts, span sizes and decorations never see footer rows.
        return 0;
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

    // ---- RecyclerView.Adapter ----

    @Override
    public int getItemCount() {
        return headers.size() + data.size() + getFooterCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) return HEADER_TYPE + position;
        return getViewType(position - headers.size());
    }

    @Override
    public com.jude.easyrecyclerview.a.a_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType >= HEADER_TYPE && viewType < HEADER_TYPE + headers.size()) {
            return new com.jude.easyrecyclerview.a.a_2(headers.get(viewType - HEADER_TYPE).a(parent));
        }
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
        holder.b(data.get(position - headers.size()));
    }
}
