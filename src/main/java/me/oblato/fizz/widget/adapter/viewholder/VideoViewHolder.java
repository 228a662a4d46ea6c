/*
 * Binds a DiscoverItem as a cover image and a visit count; the cover comes from a FizzGlide call
 * chain that starts with the cover URL and ends with the cover view.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.d.a.c.d.a.r;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.base.FizzGlide;
import me.oblato.device.ScreenUtils;

public class VideoViewHolder extends BaseViewHolder {
  private ImageView coverView = (ImageView) itemView.findViewById(R.id.iv_cover);
  private TextView visitCountView = (TextView) itemView.findViewById(R.id.tv_visit_count);

  public VideoViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
  }

  public void bind(DiscoverItem item) {
    FizzGlide.with(getContext()).b(item.getCover().getUrl())
        .f()
        .b(com.d.a.c.d.c.b_2.c())
        .d()
        .a(new r(ScreenUtils.dpToPx(5)))
        .a(win.himike.a.a.a_2.webp)
        .a(coverView);
    // Concatenating with an empty string turns the count into text; an int passed straight to
    // TextView.setText would be read as a string resource id.
    visitCountView.setText("" + item.getVisitCount());
  }

  @Override public void setData(Object data) {
    bind((DiscoverItem) data);
  }
}
