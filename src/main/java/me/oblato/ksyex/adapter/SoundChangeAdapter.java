package me.oblato.ksyex.adapter;

import android.content.Context;

import java.util.List;

/** The voice changes of the record screen; cell 0 is the plain voice and starts selected. */
public class SoundChangeAdapter extends SelectableAdapter {
    private final List<SoundChangeItem> items;
    private SoundChangeListener listener;

    public interface SoundChangeListener {
        void onNone();

        void onSelect(int index);
    }

    public static class SoundChangeItem {
        public final String name;

        public SoundChangeItem(String name) {
            this.name = name;
        }
    }

    public SoundChangeAdapter(Context context, List<SoundChangeItem> items) {
        super(context);
        this.items = items;
        selected = 0;
    }

    public void setListener(SoundChangeListener listener) {
        this.listener = listener;
    }

    @Override
    String nameAt(int position) {
        return items.get(position).name;
    }

    @Override
    boolean onTap(int position) {
        if (listener != null) {
            if (position == 0) {
                listener.onNone();
            } else {
                listener.onSelect(position);
            }
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
