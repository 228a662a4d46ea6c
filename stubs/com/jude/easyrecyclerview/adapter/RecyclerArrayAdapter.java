// Stand-in for EasyRecyclerView's RecyclerArrayAdapter (real names). All the work is in the
// obfuscated com.jude.easyrecyclerview.a.e_2 it extends; subclasses here give OnCreateViewHolder.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.e_2;

import java.util.List;

public abstract class RecyclerArrayAdapter<T> extends e_2<T> {
    public RecyclerArrayAdapter(Context context) {
        super(context);
    }

    public RecyclerArrayAdapter(Context context, T[] items) {
        super(context, items);
    }

    public RecyclerArrayAdapter(Context context, List<T> items) {
        super(context, items);
    }

    public abstract BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType);

    @Override
    public com.jude.easyrecyclerview.a.a_2 d(ViewGroup parent, int viewType) {
        return OnCreateViewHolder(parent, viewType);
    }
}
