package me.oblato.ksyex.adapter;

import android.content.Context;

import java.util.List;

/** The background music choices: none (stops the music), a local pick, and music files. */
public class BgmAdapter extends SelectableAdapter {
    private final List<BgmItem> items;
    private BgmListener listener;

    public interface BgmListener {
        void onStop();

        /** Returns false when the music can't be played; the selection then stays. */
        boolean onSelect(String url);

        void onLocalPick();
    }

    public static class BgmItem {
        public static final int NONE = 0;
        public static final int LOCAL = 1;
        public static final int MUSIC = 2;

        public final int type;
        public final String name;
        public final String path;

        public BgmItem(int type, String name, String path) {
            this.type = type;
            this.name = name;
            this.path = path;
        }
    }

    public BgmAdapter(Context context, List<BgmItem> items) {
        super(context);
        this.items = items;
        selected = 0;
    }

    public void setListener(BgmListener listener) {
        this.listener = listener;
    }

    @Override
    String nameAt(int position) {
        return items.get(position).name;
    }

    @Override
    boolean onTap(int position) {
        BgmItem item = items.get(position);
        if (listener == null) {
            return true;
        }
        if (item.type == BgmItem.NONE) {
            listener.onStop();
        } else if (item.type == BgmItem.LOCAL) {
            listener.onLocalPick();
        } else {
            return listener.onSelect(item.path);
        }
        return true;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
