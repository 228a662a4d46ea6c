package me.oblato.ksyex.adapter;

import android.content.Context;

import java.util.List;

/** The beauty presets and the colour filters of the record screen; a tap hands the index on. */
public class BeautyAdapter extends SelectableAdapter {
    private final List<BeautyItem> items;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(int index);
    }

    public static class BeautyItem {
        public final String name;
        public final int color;

        public BeautyItem(String name, int color) {
            this.name = name;
            this.color = color;
        }
    }

    public BeautyAdapter(Context context, List<BeautyItem> items) {
        super(context);
        this.items = items;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    String nameAt(int position) {
        return items.get(position).name;
    }

    @Override
    int colorAt(int position) {
        return items.get(position).color;
    }

    @Override
    boolean onTap(int position) {
        if (listener != null) {
            listener.onItemClick(position);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
