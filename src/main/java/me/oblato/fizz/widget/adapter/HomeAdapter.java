/*
 * Feeds VisitableItem rows to a RecyclerArrayAdapter, using one DefaultLayoutMapper both to get
 * each row's view type through accept and to create the holder for that type, so both steps rely
 * on the same mapping.
 */
package me.oblato.fizz.widget.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class HomeAdapter extends RecyclerArrayAdapter<VisitableItem> {
  private LayoutMapper visitor = new DefaultLayoutMapper();

  public HomeAdapter(Context context) {
    super(context);
  }

  @Override public BaseViewHolder OnCreateViewHolder(ViewGroup v, int viewType) {
    return visitor.createViewHolder(v, viewType);
  }

  @Override public int getViewType(int position) {
    VisitableItem item = getItem(position);
    return item.accept(visitor);
  }
}
