/*
 * Builds the signed-in user's own profile page as a two-column grid. A header holds a square photo
 * pager and the account details, and a skills section and a videos section are appended once the
 * profile and the first video page arrive. j_ injects the repositories, sets up the grid spans,
 * spacing, dividers and toolbar fade, adds the header, and posts loadSkills, which in turn starts
 * loadVideos. The header rebinds on every account-subject emission and stores the skill-hint views
 * that loadSkills toggles. Tapping a video item offers play or delete.
 */
package me.oblato.fizz.presentation.user;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.f.a.b_2;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.rollviewpager.RollPagerView;

import java.util.List;

import me.ele.jarvis_core.framework.z_base.JarvisPresenter;
import me.oblato.device.ScreenUtils;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.api.model.NameItem;
import me.oblato.fizz.api.model.User;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.base.FizzGlide;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.UserMineActivityBinding;
import me.oblato.fizz.databinding.UserMineHeaderBinding;
import me.oblato.fizz.presentation.discover.PlayActivity;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.widget.adapter.DefaultLayoutMapper;
import me.oblato.fizz.widget.adapter.HomeAdapter;
import me.oblato.fizz.widget.adapter.VisitableItem;

public class UserMinePresenter extends JarvisPresenter<UserMineActivityBinding> {

    AccountManager userRepo;
    FizzService mineRepo;
    private EasyRecyclerView recyclerView;
    private HomeAdapter adapter;
    /**
     * Maps each list item to its layout id through VisitableItem.accept; the span lookup, divider
     * drawing and click handling all classify items this way.
     */
    private DefaultLayoutMapper typeResolver;
    private ColorDrawable dividerDrawable;
    /**
     * Both are set when the header view is created, and loadSkills shows or hides them.
     */
    private TextView emptyHintView;
    private TextView emptyActionView;

    /**
     * Sizes the pager as a square whose side is the screen width, then fills it with one page for
     * the avatar plus one page per photo.
     */
    private void bindHeader(UserMineHeaderBinding binding, User user) {
        RollPagerView rollPager = binding.rollViewPager;
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) rollPager.getLayoutParams();
        params.height = ScreenUtils.getScreenWidth();
        params.width = ScreenUtils.getScreenWidth();
        rollPager.setLayoutParams(params);
        rollPager.setAdapter(new com.jude.rollviewpager.a.a_2(rollPager) {
            @Override
            public int a() {
                if (user.getPhotos() == null) {
                    return 1;
                }
                return user.getPhotos().size() + 1;
            }

            @Override
            public View a(ViewGroup parent, int position) {
                FrameLayout view = new FrameLayout(parent.getContext());
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                ImageView imageView = new ImageView(parent.getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams
                        .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // the first page shows the avatar, the rest the photos
                if (position == 0) {
                    FizzGlide.with(UserMinePresenter.this.q()).b(user.getAvatar()).f().g().a(win.himike.a
                            .a.a_2.webp).a(imageView);
                } else {
                    // Pages after the first are offset by one into the photo list, so page 2 shows
                    // photo index 1.
                    FizzGlide.with(UserMinePresenter.this.q()).b(user.getPhotos().get(position - 1)).f().g().a(win.himike.a
                            .a.a_2.webp).a(imageView);
                }

                view.addView(imageView);
                return view;
            }
        });
        rollPager.setHintView(new com.jude.rollviewpager.b.a_2(q(), ContextCompat.getColor(q(), R.color.colorPrimary),
                Color.BLACK));
    }
    /**
     * An empty result adds nothing, not even the section title, so the videos section appears only
     * when there is at least one video.
     */
    private void showVideos(List<DiscoverItem> videos) {
        if (videos.size() > 0) {
            adapter.a(new NameItem("视频动态"));
            adapter.a(videos);
        }
    }
    private void loadVideos(int userId) {
        mineRepo
                .fetchPage(0, userId)
                .a(IoMainTransformer.create())
                .a(ErrorHandlingTransformer.<List<DiscoverItem>>silentlyWithLogout())
                .d(videos -> {
                    showVideos(videos);
                });
    }
    /**
     * Null counts as empty, so a profile without a skills list takes the same path as an empty
     * one.
     */
    private boolean isListEmpty(List list) {
        return list == null || list.size() == 0;
    }
    private void initRecyclerView() {
        recyclerView = s().recycler;
        typeResolver = new DefaultLayoutMapper();
        // Two spans per row; getSpanSize decides which rows take both.
        GridLayoutManager layoutManager = new GridLayoutManager(q(), 2);
        recyclerView.setLayoutManager(layoutManager);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                int headerCount = adapter.f();
                // Header rows fill the whole width. For example, with one header, position 3 maps
                // to adapter item index 2 for the type check below.
                if (position < headerCount) {
                    return 2;
                }
                int c = ((VisitableItem) adapter.i(position - headerCount)).accept
                        (typeResolver);
                // Category titles and skill rows span both columns; every other type, including
                // user_video_list_item, takes one column.
                return (c == R.layout.user_item_category) ? 2 :
                        (((VisitableItem) adapter.i(position - headerCount)).accept(typeResolver) ==
                                R.layout.user_skill_list_item ? 2 : 1);
            }
        });
        dividerDrawable = new ColorDrawable(ContextCompat.getColor(q(), R.color.gray_light));
        recyclerView.a(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                final GridLayoutManager.LayoutParams lp = (GridLayoutManager.LayoutParams) view.getLayoutParams();
                int span = lp.getSpanSize();
                int pos = lp.getSpanIndex();
                // Only single-span cells get insets: 6 dp on the outer edge and 3 dp on the inner
                // edge. Two neighbouring cells are therefore 3 + 3 = 6 dp apart, matching the
                // outer margins, and each cell has 6 dp below it.
                if (span == 1) {
                    int maxPad = ScreenUtils.dpToPx(6);
                    int minPad = ScreenUtils.dpToPx(3);
                    if (pos == 0) {
                        outRect.set(maxPad, 0, minPad, maxPad);
                    } else {
                        outRect.set(minPad, 0, maxPad, maxPad);
                    }
                }

            }

            @Override
            public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Draws inside a canvas save and restore. Each skill row gets a 1 dp line right
                // under its bottom edge, inset 12 dp from the left and running to the list's right
                // edge; header children are skipped because they have no item to classify.
                c.save();
                int headerCount = adapter.f();
                int paddingLeft = ScreenUtils.dpToPx(12);
                int right = parent.getWidth();
                int childCount = parent.getChildCount();
                int height = ScreenUtils.dpToPx(1);
                for (int i = 0; i < childCount; i++) {
                    View child = parent.getChildAt(i);
                    int position = parent.getChildAdapterPosition(child);
                    if (position < headerCount) {
                        continue;
                    }
                    int type = ((VisitableItem) adapter.i(position - headerCount)).accept
                            (typeResolver);
                    if (type == R.layout.user_skill_list_item) {
                        int top = child.getBottom();
                        dividerDrawable.setBounds(paddingLeft, top, right, top + height);
                        dividerDrawable.draw(c);
                    }

                }
                c.restore();
            }
        });
        // The adapter is assigned here, although the span lookup and decoration above already
        // reference it; j_ adds the header to it right after this method returns.
        recyclerView.setAdapter(adapter = new HomeAdapter(q()));
        final float maxH = ScreenUtils.dpToPx(300);
        final ArgbEvaluator evaluator = new ArgbEvaluator();
        final int primaryColor = ContextCompat.getColor(q(), R.color.colorPrimary);
        final View toolbar = s().e().findViewById(R.id.toolbar);
        // fades the toolbar in while the list scrolls away from the top
        recyclerView.a(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                // Acts only while the header, item 0, is still the first visible row; once it
                // scrolls off, the last colour set stays.
                if (layoutManager.findFirstVisibleItemPosition() == 0) {
                    int offset = recyclerView.computeVerticalScrollOffset();
                    if (offset <= maxH) {
                        // The colour is interpolated from 0 (fully transparent) to the primary
                        // colour by offset / 300 dp; for example, 150 dp of scroll gives 0.5,
                        // halfway. The same colour is passed to b_2.a.
                        int c = (int) evaluator.evaluate(offset / maxH, 0, primaryColor);
                        toolbar.setBackgroundColor(c);
                        b_2.a(UserMinePresenter.this.r().h(), c, 0);
                    } else {
                        // Past 300 dp the toolbar holds the solid primary colour.
                        toolbar.setBackgroundColor(primaryColor);
                        b_2.a(UserMinePresenter.this.r().h(), primaryColor, 0);
                    }
                }
            }
        });
        adapter.a(new com.jude.easyrecyclerview.a.e_2.c_2() {
            @Override
            public void a(final int position) {
                // The clicked item is classified the same way as the rows above; only video items
                // react, and all other types do nothing.
                final VisitableItem item = (VisitableItem) adapter.i(position);
                int t = item.accept(typeResolver);
                if (t == R.layout.user_video_list_item) {
                    new com.afollestad.materialdialogs.MaterialDialog.Builder(q())
                            .items(new CharSequence[]{"播放", "删除"})
                            .itemsCallback((dialog, view, which, text) -> {
                                // Index 0 is the first dialog entry, play. The other entry calls
                                // deleteVideo with the item's id and, once that completes, shows a
                                // toast and calls adapter.g with the same position.
                                if (which == 0) {
                                    PlayActivity.launch(q(),  (DiscoverItem) item);
                                } else {
                                    mineRepo
                                            .deleteVideo(((DiscoverItem) item).getId())
                                            .a(ErrorHandlingTransformer.silentlyWithLogout())
                                            .c(() -> {
                                                ToastUtil.showToast(q(), "删除成功");
                                                adapter.g(position);
                                            });
                                }
                            })
                            .show();
                }
            }
        });
    }
    private void loadSkills() {
        // Fetches the profile of the signed-in account; its callback both starts the video request
        // and fills the skills section.
        userRepo
                .fetchProfile(userRepo.getAccount().getId())
                .a(ErrorHandlingTransformer.silentlyWithLogout())
                .d(user -> {
                    // 开始加载分享视频列表
                    loadVideos(userRepo.getAccount().getId());
                    // A missing or empty skills list shows the two header apply views and adds no
                    // section; otherwise they are hidden and a title item followed by the skills
                    // is appended.
                    if (isListEmpty(user.getSkills())) {
                        emptyActionView.setVisibility(View.VISIBLE);
                        emptyHintView.setVisibility(View.VISIBLE);
                    } else {
                        emptyActionView.setVisibility(View.GONE);
                        emptyHintView.setVisibility(View.GONE);
                        adapter.a(new NameItem("技能资质"));
                        adapter.a(user.getSkills());
                    }
                });

    }
    /**
     * Despite its name, this opens the user-detail edit route; nothing here signs the user out.
     */
    public void onLogoutClick(View view) {
        new com.jude.router.RouteNavigator(q()).openUserDetailEdit();
    }
    @Override
    public void j_() {
        super.j_();
        ComponentHolder.getComponent().inject(this);
        // Order matters: initRecyclerView creates the adapter that the next line adds the header
        // to.
        initRecyclerView();
        adapter.a(new HeaderViewProvider());
        // After the first layout, which creates the header and its apply views that loadSkills sets.
        recyclerView.post(this::loadSkills);
    }

    /**
     * Supplies the header view: the profile binding plus the skill-application views that
     * loadSkills toggles.
     */
    class HeaderViewProvider implements com.jude.easyrecyclerview.a.e_2.a_2 {

        @Override
        public View a(ViewGroup parent) {
            UserMineHeaderBinding binding = DataBindingUtil.inflate(LayoutInflater.from
                    (parent.getContext()), R.layout.user_mine_header, parent, false);
            // The header is rebound each time the account subject emits, until the presenter is
            // destroyed.
            disposeOnDestroy(userRepo.getAccountSubject().d(user -> {
                binding.setUserInfo(user);
                bindHeader(binding, user);
                // The location code is looked up through win.himike.b.b_2, and the address text is
                // set only when that lookup returns something, so an unknown code leaves the
                // previous text.
                win.himike.b.a.a_2 address = new win.himike.b.b_2(q())
                        .a(user.getLocationCode());
                if (address != null) {
                    binding.tvAddress.setText(address.a());
                }
            }));
            emptyHintView = binding.apply_skill_hint;
            emptyActionView = binding.apply_skill;
            binding.apply_skill.setOnClickListener(v -> {
                new com.jude.router.RouteNavigator((Context) q()).openSkillClassify(101);
            });
            return binding.e();
        }

        /**
         * Nothing is rebound here, because the account-subject subscription above keeps the header
         * current.
         */
        @Override
        public void a(View headerView) {

        }
    }

}
