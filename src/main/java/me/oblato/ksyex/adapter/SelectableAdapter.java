/*
 * Base RecyclerView adapter for a row of tinted, named cells with at most one selected. Binding
 * sets each cell's name, tint and selection border. A click asks the subclass's onTap whether to
 * move the selection; on true, all cells are rebound so the border moves. Subclasses choose the
 * initial selection and item colours and decide how a tap reaches their listener.
 */
package me.oblato.ksyex.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import me.oblato.ksyex.R;

/**
 * A row of round, named cells (items) of which one (or none) is selected, told to a listener of
 * type L; the base of the record screen's beauty, filter, music and voice lists.
 */
abstract class SelectableAdapter<I extends SelectableAdapter.Item, L>
        extends RecyclerView.Adapter<SelectableAdapter.Holder> {
    protected final Context context;
    protected final List<I> items;
    protected L listener;
    /**
     * Index of the selected cell, or -1 for none; onBindViewHolder compares positions against it.
     */
    protected int selected;

    SelectableAdapter(Context context, List<I> items, int selected) {
        this.context = context;
        this.items = items;
        this.selected = selected;
    }

    /** What a cell shows: its name. */
    static class Item {
        public final String name;

        Item(String name) {
            this.name = name;
        }
    }

    public void setListener(L listener) {
        this.listener = listener;
    }

    String nameAt(int position) {
        return items.get(position).name;
    }

    /** Called when a cell is tapped; returns false to leave the selection as it was. */
    abstract boolean onTap(int position);

    /**
     * Grey tint for subclasses that don't override it.
     */
    int colorAt(int position) {
        return 0xFF9E9E9E;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void clearSelection() {
        selected = -1;
        // Rebinds every cell so the old border disappears.
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.image_text_view, parent, false));
    }

    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        boolean on = position == selected;
        holder.name.setText(nameAt(position));
        holder.name.setActivated(on);
        holder.border.setVisibility(on ? View.VISIBLE : View.INVISIBLE);
        // SRC_IN keeps the image's shape and fills it with the item colour.
        holder.image.setColorFilter(colorAt(position), PorterDuff.Mode.SRC_IN);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time, since the bound position can be out of date;
                // -1 means the holder is detached, and the tap is ignored.
                int index = holder.getAdapterPosition();
                if (index >= 0 && onTap(index)) {
                    selected = index;
                    // Rebinds all cells, since both the old and the new selection change.
                    notifyDataSetChanged();
                }
            }
        });
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView border;
        final TextView name;

        Holder(View view) {
            super(view);
            // These ids must exist in R.layout.image_text_view, or the fields stay null.
            image = (ImageView) view.findViewById(R.id.image_content);
            border = (ImageView) view.findViewById(R.id.image_border);
            name = (TextView) view.findViewById(R.id.title);
        }
    }
}
