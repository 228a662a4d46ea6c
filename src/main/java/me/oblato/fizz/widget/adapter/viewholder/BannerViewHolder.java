/*
 * Drives the home header row, which holds a rolling banner filled from an ItemGroup and shortcut
 * views that open skill screens. The shortcut listeners are set once in the constructor because
 * they depend on no bound data. bind rebuilds the banner adapter each time setData delivers a
 * group.
 */
package me.oblato.fizz.widget.adapter.viewholder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.rollviewpager.RollPagerView;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.presentation.main.BannerAdapter;
import me.oblato.fizz.presentation.main.HomePresenter;
import me.oblato.fizz.widget.DotIndicator;

public class BannerViewHolder extends BaseViewHolder {
  private RollPagerView bannerView = (RollPagerView) itemView.findViewById(R.id.roll_pager_view);

  public BannerViewHolder(ViewGroup v, int viewType) {
    super(v, viewType);
    // Each shortcut opens the skill list for a fixed OrderSummary built from a constant id and
    // title, creating a RouteNavigator from the holder's context at click time.
    itemView.findViewById(R.id.glory_of_king).setOnClickListener(view -> new com.jude.router.RouteNavigator(getContext())
        .openSkillList(new OrderSummary(1, "王者荣耀")));
    itemView.findViewById(R.id.lol).setOnClickListener(view -> new com.jude.router.RouteNavigator(getContext())
        .openSkillList(new OrderSummary(2, "LOL")));
    itemView.findViewById(R.id.chat).setOnClickListener(view -> new com.jude.router.RouteNavigator(getContext())
        .openSkillList(new OrderSummary(6, "声优聊天")));
    itemView.findViewById(R.id.miracle).setOnClickListener(view -> new com.jude.router.RouteNavigator(getContext())
        .openSkillList(new OrderSummary(11, "通灵转运")));
    itemView.findViewById(R.id.tv_classify).setOnClickListener(view -> new com.jude.router.RouteNavigator(getContext())
        .openSkillClassify(100));
  }

  public void bind(HomePresenter.ItemGroup groupItem) {
    // A fresh BannerAdapter is attached before its items are set, so a rebound row replaces the
    // previous adapter instead of reusing it; the indicator uses colorPrimary and black.
    BannerAdapter adapter = new BannerAdapter(bannerView, getContext());
    bannerView.setAdapter(adapter);
    bannerView.setHintView(new DotIndicator(getContext(),
        ContextCompat.getColor(getContext(), R.color.colorPrimary),
        Color.BLACK));
    bannerView.setPlayDelay(5000);
    adapter.setItems(groupItem.getItems());
  }

  @Override public void setData(Object data) {
    bind((HomePresenter.ItemGroup) data);
  }
}
