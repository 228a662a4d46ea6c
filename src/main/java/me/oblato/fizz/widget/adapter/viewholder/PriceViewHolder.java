/*
 * Renders a MainServer as a priced row. The binding receives the item and the listed price is
 * struck through. A click opens the item's skill detail, and the real price shown applies the
 * item's percentage discount.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.databinding.UserSkillListItemBinding;

public class PriceViewHolder extends BaseViewHolder {
  private UserSkillListItemBinding binding = DataBindingUtil.bind(itemView);

  public PriceViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
  }

  public void bind(MainServer item) {
    binding.setItem(item);
    // Strike-through is added to the paint's existing flags.
    binding.priceText.getPaint().setFlags(binding.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    // A new listener is set on each bind, so a recycled row opens the current item's skill.
    this.itemView.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View v) {
        new com.jude.router.RouteNavigator((Context) getContext())
            .openSkillDetail(item.getId());
      }
    });
    // A discount of 100 shows the price unchanged. Any other discount multiplies price by
    // discount, divides by 100.0f and rounds up, so price 99 at discount 85 gives 8415 / 100 =
    // 84.15, shown as 85.
    if (item.getDiscount() == 100) {
      binding.realPriceText.setText("" + item.getPrice());
    } else {
      binding.realPriceText.setText("" + (int) Math.ceil(((item.getPrice() * item.getDiscount()) / 100.0f)));
    }
  }

  @Override public void setData(Object data) {
    bind((MainServer) data);
  }
}
