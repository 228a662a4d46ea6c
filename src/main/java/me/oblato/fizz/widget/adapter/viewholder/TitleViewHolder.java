/*
 * Shows a CareerItem's title with a background chosen by its highlight flag.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.CareerItem;

public class TitleViewHolder extends BaseViewHolder {
  TextView titleView = (TextView) itemView.findViewById(R.id.title);

  public TitleViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
  }

  public void bind(CareerItem item) {
    titleView.setText(item.getTitle());
    // Both branches set a background, white when highlighted and gray_light otherwise, so a
    // recycled row never keeps the previous item's color.
    if (item.isHighlighted()) {
      titleView.setBackgroundResource(R.color.white);
    } else {
      titleView.setBackgroundResource(R.color.gray_light);
    }
  }

  @Override public void setData(Object data) {
    bind((CareerItem) data);
  }
}
