// Stand-in for EasyRecyclerView's BaseViewHolder under the obfuscated name the code calls
// (field a = itemView, b(data) = setData, y() = getContext, e() = position). BaseViewHolder extends it.
package com.jude.easyrecyclerview.a;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class a_2<M> extends RecyclerView.ViewHolder {
    /** The item view (same object as itemView). */
    public final View a;

    public a_2(View itemView) {
        super(itemView);
        a = itemView;
    }

    /** Inflates res into parent without attaching it. */
    public a_2(ViewGroup parent, int res) {
        this(LayoutInflater.from(parent.getContext()).inflate(res, parent, false));
    }

    /** setData: called by the adapter with the item of this row. */
    public void b(M data) {
    }

    /** getContext. */
    public Context y() {
        return itemView.getContext();
    }

    /** Adapter position; during a bind that follows a full data change, the position being bound. */
    public int e() {
        int p = getAdapterPosition();
        return p != RecyclerView.NO_POSITION ? p : getLayoutPosition();
    }
}
