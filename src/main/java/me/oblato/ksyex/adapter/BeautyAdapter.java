/*
 * Shows named cells tinted by each item's colour and forwards the tapped index. Both the beauty
 * presets and the filters use this adapter.
 */
package me.oblato.ksyex.adapter;

import android.content.Context;

import java.util.List;

/** The beauty presets and the colour filters of the record screen; a tap hands the index on. */
public class BeautyAdapter extends SelectableAdapter<BeautyAdapter.BeautyItem, BeautyAdapter.OnItemClickListener> {
    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public static class BeautyItem extends Item {
        public final int color;

        public BeautyItem(String name, int color) {
            super(name);
            this.color = color;
        }
    }

    public BeautyAdapter(Context context, List<BeautyItem> items) {
        // -1 means no cell starts out selected.
        super(context, items, -1);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        setListener(listener);
    }

    @Override
    int colorAt(int position) {
        // Replaces the base grey, so each cell is tinted with its own preset or filter colour.
        return items.get(position).color;
    }

    @Override
    boolean onTap(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
        // Always true, so the tapped cell becomes selected even when no listener is set.
        return true;
    }
}
