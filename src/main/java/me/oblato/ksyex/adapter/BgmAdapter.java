package me.oblato.ksyex.adapter;

import android.content.Context;

import java.util.List;

/** The background music choices: none (stops the music), a local pick, and music files. */
public class BgmAdapter extends SelectableAdapter<BgmAdapter.BgmItem, BgmAdapter.BgmListener> {
    public interface BgmListener {
        void onStop();

        /** Returns false when the music can't be played; the selection then stays. */
        boolean onSelect(String url);

        void onLocalPick();
    }

    public static class BgmItem extends Item {
        public static final int NONE = 0;
        public static final int LOCAL = 1;
        public static final int MUSIC = 2;

        public final int type;
        public final String path;

        public BgmItem(int type, String name, String path) {
            super(name);
            this.type = type;
            this.path = path;
        }
    }

    public BgmAdapter(Context context, List<BgmItem> items) {
        super(context, items, 0);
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
}
