package me.oblato.fizz.widget.adapter.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.base.FizzGlide;

public class SkillViewHolder extends BaseViewHolder {
  private ImageView iconView = (ImageView) itemView.findViewById(R.id.icon);
  private TextView titleView = (TextView) itemView.findViewById(R.id.title);
  private ImageView auditView = (ImageView) itemView.findViewById(R.id.iv_auditing);

  public SkillViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
  }

  /**
   * Icon and title are replaced on every bind, like the badge below.
   */
  public void bind(OrderSummary item) {
    FizzGlide.with(getContext()).b(item.getImageUrl())
        .f()
        .a(win.himike.a.a.a_2.webp)
        .a(iconView);
    titleView.setText(item.getName());
    // Audit state 0 shows the auditing badge and 2 the refused badge. Any other state hides it. Every
    // branch sets visibility, so a recycled row never keeps a stale badge.
    if (item.getAuditStatus() == 0) {
      auditView.setVisibility(View.VISIBLE);
      auditView.setImageResource(R.drawable.ic_auditing);
    } else if (item.getAuditStatus() == 2) {
      auditView.setVisibility(View.VISIBLE);
      auditView.setImageResource(R.drawable.ic_refuse);
    } else {
      auditView.setVisibility(View.GONE);
    }
  }

  @Override public void setData(Object data) {
    bind((OrderSummary) data);
  }
}
