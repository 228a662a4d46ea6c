/*
 * Lists the voice changes and selects cell 0, the plain voice, at start. A tap on cell 0 calls
 * onNone; any other tap passes its index to onSelect.
 */
package me.oblato.ksyex.adapter;

import android.content.Context;

import java.util.List;

/** The voice changes of the record screen; cell 0 is the plain voice and starts selected. */
public class SoundChangeAdapter
        extends SelectableAdapter<SoundChangeAdapter.SoundChangeItem, SoundChangeAdapter.SoundChangeListener> {
    public interface SoundChangeListener {
        void onNone();

        void onSelect(int index);
    }

    public static class SoundChangeItem extends Item {
        public SoundChangeItem(String name) {
            super(name);
        }
    }

    public SoundChangeAdapter(Context context, List<SoundChangeItem> items) {
        super(context, items, 0);
    }

    @Override
    boolean onTap(int position) {
        if (listener != null) {
            // Cell 0 counts as no change; other indexes match their position in the item list.
            if (position == 0) {
                listener.onNone();
            } else {
                listener.onSelect(position);
            }
        }
        // Always true, so the selection follows every tap.
        return true;
    }
}
