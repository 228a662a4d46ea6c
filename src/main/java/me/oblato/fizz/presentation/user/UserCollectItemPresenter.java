package me.oblato.fizz.presentation.user;

import android.view.View;

import com.jude.router.RouteNavigator;

import me.ele.jarvis_core.expansion.list.ListItemPresenter;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.databinding.UserCollectItemBinding;

public class UserCollectItemPresenter extends ListItemPresenter<UserCollectItemBinding, Contact> {

    /**
     * getLastActiveTime is in server seconds, and the limit is 5 * 60 = 300 s. A time in the future
     * gives a negative gap and counts as online.
     */
    @Override
    public void a(Contact item) {
        // Active within the last five minutes counts as online
        boolean online = System.currentTimeMillis() / 1000 - item.getLastActiveTime() < 5 * 60;
        s().statusText.setText(online ? "在线" : "离开");
    }

    public void onChatClick(View view) {
        new RouteNavigator(q())
                .openUserDetail(a.b().getUser().getId());
    }
}
