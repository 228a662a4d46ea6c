/*
 * Shows one skill's detail and its comments. A header built by HeaderProvider sits above a comment
 * list; loadSkill fetches the detail by skillId, binds it into the header and hands the comments
 * to the adapter. The header plays the voice clip through the shared AudioPlayer, showing a
 * countdown during playback and the clip length otherwise. The contact and order buttons need a
 * signed-in account and otherwise open login.
 */
package me.oblato.fizz.presentation.skill;

import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jude.binding.PresenterBinder;
import com.jude.router.RouteNavigator;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.a.e_2;

import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.List;

import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.api.model.CommentItem;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.OrderDetail;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.base.presenter.FizzPresenter;
import me.oblato.fizz.databinding.SkillDetailActivityBinding;
import me.oblato.fizz.databinding.SkillDetailHeaderBinding;
import me.oblato.fizz.util.AudioPlayer;
import me.oblato.fizz.util.AudioUtils;
import me.oblato.fizz.util.TextFormatter;
import me.oblato.fizz.widget.adapter.HomeAdapter;

public class SkillDetailPresenter extends FizzPresenter<SkillDetailActivityBinding> {
    /**
     * Id passed to fetchSkillDetail; it is not assigned in this class.
     */
    int skillId;
    private EasyRecyclerView recyclerView;
    RemoteRepository skillRepo;
    RongChatManager commentRepo;
    AccountManager authManager;

    private HomeAdapter commentAdapter;
    /**
     * Created once by HeaderProvider and shared by every later use; bindSkill, showComments and
     * both click handlers read it.
     */
    private SkillDetailHeaderBinding header;

    /**
     * Supplies the adapter header. Its a(ViewGroup) inflates on the first call and returns the
     * cached root afterwards.
     */
    class HeaderProvider implements e_2.a_2 {

        @Override
        public View a(ViewGroup parent) {
            // header is built once, in onCreate, before any data can arrive; bindSkill and
            // showComments both depend on it.
            if (header != null) return header.getRoot();
            header = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.skill_detail_header, parent, false);
            // OR-ing in the strike-through flag keeps the paint's existing flags.
            header.countText.getPaint().setFlags(header.countText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Hidden until bindSkill has data, so an empty header is not shown while loading.
            header.getRoot().setVisibility(View.INVISIBLE);
            return header.getRoot();
        }

        @Override
        public void a(View view) {
        }
    }

    private void showComments(List<CommentItem> comments) {
        // The header title shows the comment count, so comments must not be null.
        header.titleText.setText("全部评论(" + comments.size() + "条)");
        commentAdapter.a(comments);
    }

    private void bindSkill(OrderDetail detail) {
        header.setDetail(detail);
        header.getRoot().setVisibility(View.VISIBLE);
        // Discount is a percentage. 100 shows the price unchanged; otherwise the price is scaled
        // and rounded up. Example: price 99 at discount 85 gives 84.15, shown as 85.
        if (detail.getDiscount() == 100) {
            header.realPriceText.setText(detail.getPrice() + "");
        } else {
            int realPrice = (int) Math.ceil(detail.getPrice() * detail.getDiscount() / 100f);
            header.realPriceText.setText(realPrice + "");
        }
        header.introLabel.setText(detail.getIntro() + TextFormatter.formatRelativeTime(detail.getUpdateTime()));
        showDuration(detail.getVoiceUrl());
        header.playVoiceText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops any clip already playing before starting this one, so two never overlap.
                AudioPlayer.getInstance().stop();
                AudioPlayer.getInstance().play(getContext(), detail.getVoiceUrl(), new AudioPlayer.PlaybackListener() {
                    @Override
                    public void onStart(String voicePath) {

                    }

                    @Override
                    public void onProgress(long total, long duration) {
                        // Shows the remaining whole seconds: total 30000 and duration 12000
                        // display 18".
                        header.playVoiceText.setText((total - duration) / 1000 + "\"");
                    }

                    @Override
                    public void onComplete(String filePath) {
                        // When playback ends, the label returns to the full clip length.
                        showDuration(detail.getVoiceUrl());
                    }

                    @Override
                    public void onError(String voicePath) {

                    }
                });
            }
        });
    }

    /**
     * Converts the clip's length from milliseconds to whole seconds, truncating, and writes it
     * with a trailing quote mark; 15800 ms shows 15".
     */
    private void showDuration(String url) {
        io.a.i_2.a(url).c(new Function<String, String>() {
            @Override
            public String apply(String s) throws Exception {
                return (AudioUtils.getDuration(s) / 1000) + "\"";
            }
        }).a(IoMainTransformer.<String>create()).d(new Consumer<String>() {
            @Override
            public void accept(String duration) {
                header.playVoiceText.setText(duration);
            }
        });
    }

    public void onContactClick(View view) {
        // Needs a signed-in account. Otherwise the login screen opens instead.
        if (authManager.isLoggedIn()) {
            // Wraps the detail held by the header into the order item passed to the order screen.
            new RouteNavigator(getContext()).openOrderCreate(null, new OrderListItem(header.getDetail()));
        } else {
            new RouteNavigator(getContext()).openLogin();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The player is a shared instance, so playback started here is stopped when the screen is
        // destroyed.
        AudioPlayer.getInstance().stop();
    }

    /**
     * Opens a private chat with the skill's owner, using their user id as a string and their name;
     * it needs a signed-in account.
     */
    public void onOrderClick(View view) {
        if (authManager.isLoggedIn()) {
            Contact contact = header.getDetail().getUser();
            commentRepo.startPrivateChat(getContext(), contact.getUserId() + "", contact.getName());
        } else {
            new RouteNavigator(getContext()).openLogin();
        }
    }

    void loadSkill() {
        skillRepo.fetchSkillDetail(skillId)
                .a(bindToLifecycle())
                .a(withLoading(""))
                .a(ErrorHandlingTransformer.<OrderDetail>silentlyWithLogout())
                .d(new Consumer<OrderDetail>() {
                    @Override
                    public void accept(OrderDetail detail) {
                        // bindSkill runs first, so the header is filled and visible before the
                        // comment count is set.
                        bindSkill(detail);
                        showComments(detail.getComments());
                    }
                });
    }

    @Override
    public void onCreate() {
        super.onCreate();
        ComponentHolder.getComponent().inject(this);
        new PresenterBinder(getContext()).bindPresenter(this);
        recyclerView = getBinding().recyclerView;
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        commentAdapter = new HomeAdapter(getContext());
        recyclerView.setAdapter(commentAdapter);
        recyclerView.a(new com.jude.easyrecyclerview.b.a_2(ContextCompat.getColor(getContext(), R.color.gray_light), ScreenUtils.dpToPx(1)));
        // Two HeaderProvider instances share the outer header field. This direct call inflates it,
        // and the instance registered with the adapter then returns that same root instead of
        // inflating again.
        new HeaderProvider().a(recyclerView);
        commentAdapter.a(new HeaderProvider());
        loadSkill();
    }
}
