package me.oblato.ksyex.adapter;

import android.content.Context;
import android.graphics.PorterDuff;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import me.oblato.ksyex.R;

/**
 * A row of round, named cells of which one (or none) is selected; the base of the record screen's
 * beauty, filter, music and voice lists.
 */
abstract class SelectableAdapter extends RecyclerView.Adapter<SelectableAdapter.Holder> {
    protected final Context context;
    protected int selected = -1;

    SelectableAdapter(Context context) {
        this.context = context;
    }

    abstract String nameAt(int position);

    /** Called when a cell is tapped; returns false to leave the selection as it was. */
    abstract boolean onTap(int position);

    int colorAt(int position) {
        return 0xFF9E9E9E;
    }

    public void clearSelection() {
        selected = -1;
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
        holder.image.setColorFilter(colorAt(position), PorterDuff.Mode.SRC_IN);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int index = holder.getAdapterPosition();
                if (index >= 0 && onTap(index)) {
                    selected = index;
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
            image = (ImageView) view.findViewById(R.id.image_content);
            border = (ImageView) view.findViewById(R.id.image_border);
            name = (TextView) view.findViewById(R.id.title);
        }
    }
}
