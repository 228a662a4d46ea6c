/*
 * Fills an AvatarItem row: the name goes straight into a text view, and the avatar URL starts a
 * FizzGlide call chain that ends with the icon view.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.AvatarItem;
import me.oblato.fizz.base.FizzGlide;

public class IconNameViewHolder extends BaseViewHolder {
  /**
   * Both views are looked up once in field initializers and reused across every bind of this
   * holder.
   */
  private ImageView iconView = (ImageView) itemView.findViewById(R.id.icon);
  private TextView nameView = (TextView) itemView.findViewById(R.id.name);

  public IconNameViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
  }

  public void bind(AvatarItem item) {
    nameView.setText(item.getName());
    FizzGlide.with(getContext()).b(
        item.getAvatarUrl())
        .f()
        .a(win.himike.a.a.a_2.webp)
        .b(com.d.a.c.d.c.b_2.c())
        .a(iconView);
  }

  @Override public void setData(Object data) {
    bind((AvatarItem) data);
  }
}
