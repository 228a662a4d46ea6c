/*
 * Shows a TagItem as a name in a plain TextView and a label in a TAGView. Both views are looked up
 * once from itemView and rewritten on every bind, so recycled rows show the current text.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.tagview.TAGView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.TagItem;

public class TagViewHolder extends BaseViewHolder {
  private TextView nameView = (TextView) itemView.findViewById(R.id.name);
  private TAGView labelView = (TAGView) itemView.findViewById(R.id.label);

  public TagViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
  }

  public void bind(TagItem item) {
    nameView.setText(item.getName());
    labelView.setText(item.getLabel());
  }

  @Override public void setData(Object data) {
    bind((TagItem) data);
  }
}
