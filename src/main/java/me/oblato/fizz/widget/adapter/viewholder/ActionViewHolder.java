/*
 * Binds an OrderListItem row through the generated ViewHolderHomeUserBinding, handing the item to
 * the binding with setVariable; setData is the entry point and casts its argument to
 * OrderListItem.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.databinding.DataBindingUtil;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.databinding.ViewHolderHomeUserBinding;

public class ActionViewHolder extends BaseViewHolder {
  private ViewHolderHomeUserBinding binding = DataBindingUtil.bind(itemView);

  public ActionViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
  }

  public void bind(OrderListItem item) {
    binding.setVariable(19, item);
  }

  @Override public void setData(Object data) {
    bind((OrderListItem) data);
  }
}
