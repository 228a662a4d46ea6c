/*
 * Binds one DiscoverItem card in the discover grid. It sizes the photo view to the cover's aspect
 * ratio, opens PlayActivity with the whole item on a play click, and opens the author's user
 * detail page on the other click.
 */
package me.oblato.fizz.presentation.discover;

import android.view.View;

import com.jude.router.RouteNavigator;
import me.ele.jarvis_core.expansion.list.ListItemPresenter;
import me.oblato.fizz.api.model.DiscoverImage;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.databinding.DiscoverItemViewBinding;

public class DiscoverItemPresenter extends ListItemPresenter<DiscoverItemViewBinding, DiscoverItem> {
    public void onPlayClick(View v) {
        PlayActivity.launch(getContext(), item.get());
    }

    @Override
    public void bindItem(DiscoverItem item) {
        super.bindItem(item);
        final DiscoverImage cover = item.getCover();
        //noinspection ConstantConditions
        if (cover.getWidth() > 0) {
            getBinding().photoImage.setAspectRatio(cover.getWidth(), cover.getHeight());
        }
    }

    public void onSaveClick(View v) {
        // Despite the method name, this only navigates to the user detail page for the item's user
        // id.
        new RouteNavigator(getContext()).openUserDetail(item.get().getUserId());
    }
}
