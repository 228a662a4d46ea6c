// Stand-in for EasyRecyclerView's BaseViewHolder (real names); one class with the obfuscated
// com.jude.easyrecyclerview.a.a_2, so the adapter's b(data) reaches setData.
package com.jude.easyrecyclerview.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.a.a_2;

public class BaseViewHolder<M> extends a_2<M> {

    public BaseViewHolder(ViewGroup parent, int res) {
        super(parent, res);
    }

    public void setData(M data) {
    }

    @Override
    public void b(M data) {
        setData(data);
    }

    public Context getContext() {
        return y();
    }
}
