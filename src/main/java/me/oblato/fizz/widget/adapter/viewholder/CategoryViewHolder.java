/*
 * Shows a NameItem's name in a text view found once per holder; field initializers run after the
 * super constructor, so itemView is already set when findViewById runs.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.NameItem;

public class CategoryViewHolder extends BaseViewHolder {
  private TextView nameView = (TextView) itemView.findViewById(R.id.name);

  public CategoryViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
  }

  public void bind(NameItem item) {
    nameView.setText(item.getName());
  }

  @Override public void setData(Object data) {
    bind((NameItem) data);
  }
}
