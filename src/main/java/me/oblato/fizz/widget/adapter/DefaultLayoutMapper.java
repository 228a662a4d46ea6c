/*
 * Pairs each list item model with a layout resource and builds the matching view holder for that
 * layout. The layoutFor overloads return a layout id that the adapter uses as the view type.
 * createViewHolder later receives that same id and picks the holder by comparing it against the
 * fields in turn. The two halves must agree, because each holder's setData casts its data to one
 * model type, so a layout returned for a model must map back to the holder that expects that
 * model.
 */
package me.oblato.fizz.widget.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

import me.oblato.fizz.R;
import me.oblato.fizz.api.model.AvatarItem;
import me.oblato.fizz.api.model.CareerItem;
import me.oblato.fizz.api.model.CommentItem;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.api.model.NameItem;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.api.model.TagItem;
import me.oblato.fizz.presentation.main.HomePresenter;
import me.oblato.fizz.widget.adapter.viewholder.ActionViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.BannerViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.CategoryViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.CommentViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.HeaderViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.IconNameViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.PriceViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.SkillViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.TagViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.TitleViewHolder;
import me.oblato.fizz.widget.adapter.viewholder.VideoViewHolder;

public class DefaultLayoutMapper implements LayoutMapper {
  /**
   * Layout ids double as view types, so they must stay distinct; if two fields held the same id,
   * createViewHolder would always build the holder of the first match.
   */
  public final int layoutHomeHeader = R.layout.layout_home_header;
  public final int layoutHomeUser = R.layout.view_holder_home_user;
  public final int layoutMineHeader = R.layout.user_mine_header;
  public final int layoutHomeCategory = R.layout.home_item_category;
  public final int layoutSkillItem = R.layout.skill_item_skill;
  private final int layoutCareerItem = R.layout.user_career_item;
  public final int layoutClassifyCategory = R.layout.view_holder_classify_category;
  public final int layoutSkillList = R.layout.user_skill_list_item;
  public final int layoutUserCategory = R.layout.user_item_category;
  public final int layoutVideoList = R.layout.user_video_list_item;
  public final int layoutSkillComment = R.layout.skill_comment_item;

  @Override public int layoutFor(CommentItem store) {
    return layoutSkillComment;
  }

  @Override public int layoutFor(CareerItem store) {
    return layoutCareerItem;
  }

  @Override public int layoutFor(AvatarItem store) {
    return layoutClassifyCategory;
  }

  @Override public int layoutFor(NameItem store) {
    return layoutUserCategory;
  }

  @Override public int layoutFor(DiscoverItem store) {
    return layoutVideoList;
  }

  @Override public int layoutFor(OrderSummary store) {
    return layoutSkillItem;
  }

  @Override public int layoutFor(OrderListItem item) {
    return layoutHomeUser;
  }

  /**
   * ItemGroup maps to the home header layout, which createViewHolder turns into a BannerViewHolder
   * that fills its banner from the group's items.
   */
  @Override public int layoutFor(HomePresenter.ItemGroup item) {
    return layoutHomeHeader;
  }

  /**
   * Tests viewType against each layout field in order and returns the first match, or null for an
   * id no field holds. Example: a MainServer item gets layoutSkillList from layoutFor, so its row
   * is built here as a PriceViewHolder, whose setData casts to MainServer.
   */
  @Override public BaseViewHolder createViewHolder(ViewGroup v, int viewType) {
    if (layoutHomeHeader == viewType) return new BannerViewHolder(v, viewType);
    if (layoutHomeUser == viewType) return new ActionViewHolder(v, viewType);
    if (layoutMineHeader == viewType) return new HeaderViewHolder(v, viewType);
    if (layoutHomeCategory == viewType) return new TagViewHolder(v, viewType);
    if (layoutSkillItem == viewType) return new SkillViewHolder(v, viewType);
    if (layoutClassifyCategory == viewType) return new IconNameViewHolder(v, viewType);
    if (layoutSkillList == viewType) return new PriceViewHolder(v, viewType);
    if (layoutUserCategory == viewType) return new CategoryViewHolder(v, viewType);
    if (layoutVideoList == viewType) return new VideoViewHolder(v, viewType);
    if (layoutSkillComment == viewType) return new CommentViewHolder(v, viewType);
    if (layoutCareerItem == viewType) return new TitleViewHolder(v, viewType);
    return null;
  }

  @Override public int layoutFor(MainServer server) {
    return layoutSkillList;
  }

  @Override public int layoutFor(TagItem tag) {
    return layoutHomeCategory;
  }
}
