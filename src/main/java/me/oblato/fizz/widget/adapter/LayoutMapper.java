/*
 * Declares one layoutFor overload per model type, plus a factory that turns the returned layout id
 * back into a view holder; implementations must keep both sides consistent so a holder only
 * receives the model it casts to.
 */
package me.oblato.fizz.widget.adapter;

import android.view.ViewGroup;

import com.jude.easyrecyclerview.adapter.BaseViewHolder;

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

/**
 * Maps each item type to its layout, which also serves as the view type.
 */
public interface LayoutMapper {

    int layoutFor(CommentItem store);
    int layoutFor(AvatarItem store);
    int layoutFor(CareerItem store);
    int layoutFor(TagItem store);
    int layoutFor(HomePresenter.ItemGroup store);
    int layoutFor(DiscoverItem store);
    int layoutFor(MainServer store);
    int layoutFor(OrderSummary store);
    int layoutFor(OrderListItem store);
    int layoutFor(NameItem store);

    /**
     * Receives a view type earlier returned by a layoutFor overload and must build a holder whose
     * setData accepts that overload's model.
     */
    BaseViewHolder createViewHolder(ViewGroup v, int viewType);
}
