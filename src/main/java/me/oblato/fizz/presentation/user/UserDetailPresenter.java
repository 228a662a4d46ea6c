package me.oblato.fizz.presentation.user;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.jude.binding.PresenterBinder;
import com.jude.router.RouteNavigator;

import me.ele.jarvis_core.expansion.data.DataPresenter;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.UserDetailActivityBinding;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.widget.ViewBinders;
import me.oblato.fizz.widget.adapter.HomeAdapter;

/**
 * Another user's page (openUserDetail(mUserId)): profile from GET account/user/{id} with the
 * skills the user offers; follow and private message.
 */
public class UserDetailPresenter extends DataPresenter<UserDetailActivityBinding, Order3> {

    AccountManager accountManager;
    RongChatManager rongChatManager;
    FizzService fizzService;
    int mUserId;

    public final android.a.i<Order3> user = a;
    private HomeAdapter adapter;

    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        new PresenterBinder(q()).bindPresenter(this);
        s().recycler.setLayoutManager(new LinearLayoutManager(q()));
        s().recycler.setAdapter(adapter = new HomeAdapter(q()));
        adapter.a((com.jude.easyrecyclerview.a.e_2.c_2) position -> new RouteNavigator(q())
                .openSkillDetail(((MainServer) adapter.i(position)).getId()));
        accountManager.fetchProfile(mUserId)
                .a(c())
                .a(ErrorHandlingTransformer.<Order3>withToast())
                .d(this::showProfile);
    }

    /** Shows a loaded profile: title, avatar and photo pages, skill rows. */
    private void showProfile(Order3 profile) {
        r().a(profile.getName());
        s().rollPager.setAdapter(new com.jude.rollviewpager.a.a_2(s().rollPager) {
            @Override
            public int a() {
                return profile.getPhotos() == null ? 1 : profile.getPhotos().size() + 1;
            }

            @Override
            public View a(ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
                ViewBinders.loadImage(imageView, position == 0 ? profile.getAvatar() : profile.getPhotos().get(position - 1));
                return imageView;
            }
        });
        s().rollPager.setHintView(new com.jude.rollviewpager.b.a_2(q(),
                ContextCompat.getColor(q(), R.color.colorPrimary), 0xff000000));
        adapter.j();
        if (profile.getSkills() != null) {
            adapter.a(profile.getSkills());
        }
    }

    public void onFollowClick(View view) {
        if (!accountManager.isLoggedIn()) {
            new RouteNavigator(q()).openLogin();
            return;
        }
        fizzService.followUser(mUserId)
                .a(c())
                .a(ErrorHandlingTransformer.withToast())
                .c(() -> ToastUtil.showToast(q(), "关注成功"));
    }

    public void onMessageClick(View view) {
        Order3 profile = a.b();
        rongChatManager.startPrivateChat(q(), mUserId + "", profile != null ? profile.getName() : "");
    }
}
