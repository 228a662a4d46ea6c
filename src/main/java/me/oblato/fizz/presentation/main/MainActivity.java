/*
 * Hosts the four bottom-navigation tabs and the app-wide tasks that start with the main screen.
 * onCreate injects services, builds the tab adapter on container and starts an upgrade check. It
 * then registers for EventBus events, watches the account stream to reset the tabs or show an
 * unread badge, asks for permissions, prefetches category images and restarts pending uploads. The
 * message and mine tabs open only when userManager.hasBalance() is true; otherwise the user is
 * sent to login or to profile editing, and a successful login selects the tab itself. Back sends
 * the task to the background instead of finishing, and the next resume refreshes a logged-in
 * account.
 */
package me.oblato.fizz.presentation.main;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.app.AppCompatDelegate;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.FrameLayout;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.jude.router.RouteNavigator;
import com.jude.router.d_2;

import e.a.a.a_2;
import e.a.a.e_2;
import io.a.i_2;
import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import javax.inject.Inject;

import me.oblato.device.ContextHolder;
import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.database.DatabaseHelper;
import me.oblato.fizz.database.PreferenceStore;
import me.oblato.fizz.model.Marker;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.IoMainTransformer;
import me.oblato.fizz.base.ActivityHolder;
import me.oblato.fizz.base.FizzGlide;
import me.oblato.fizz.base.TabPagerAdapter;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.presentation.discover.DiscoverFragment;
import me.oblato.fizz.presentation.discover.UploadVideoService;
import me.oblato.fizz.presentation.message.MessageFragment;
import me.oblato.fizz.presentation.user.LoginResultParser;
import me.oblato.fizz.presentation.user.MineFragment;
import me.oblato.fizz.util.StatusBarUtil;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.gaia.UpgradeManager;
import me.oblato.gaia.install.InstallListener;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends me.ele.jarvis_core.framework.c_decoration.a_2<MainPresenter> {
    @Inject
    AccountManager userManager;
    @Inject
    RemoteRepository repository;
    @Inject
    RongChatManager service;
    @Inject
    DatabaseHelper uploadStore;
    /**
     * Used only to save the categories loaded in preloadImages.
     */
    @Inject
    PreferenceStore navigator;

    FrameLayout container;
    BottomNavigationViewEx bottomNav;
    TabPagerAdapter pagerAdapter;
    /**
     * Built by showBadge on the first non-zero count and given new counts in place after that.
     */
    private a_2 badge;
    /** The account and unread-count subscriptions, disposed in onDestroy. */
    private final CompositeDisposable subscriptions = new CompositeDisposable();

    /**
     * Set by the back key; the next onResume clears it and refreshes the account, unless
     * checkUserInfo redirects first.
     */
    private boolean exitPending = false;

    /**
     * Returning false keeps the tapped item unselected. Every path that leaves for another screen
     * returns false, and a successful login later selects the item and switches the tab by hand.
     */
    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new BottomNavigationView.OnNavigationItemSelectedListener() {
        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            boolean valid = true;
            switch (item.getItemId()) {
                case R.id.navigation_online:
                    pagerAdapter.switchTo(container, 0);
                    break;
                case R.id.navigation_service:
                    pagerAdapter.switchTo(container, 1);
                    break;
                case R.id.navigation_message:
                    // Without hasBalance, a logged-out user goes to login. A logged-in user goes
                    // to profile editing, the same state in which checkUserInfo redirects on
                    // resume.
                    if (userManager.hasBalance()) {
                        pagerAdapter.switchTo(container, 2);
                    } else if (!userManager.isLoggedIn()) {
                        valid = false;
                        // Only a successful result selects item 2 and shows tab 2; the no-argument
                        // callback does nothing here.
                        new RouteNavigator((Context) MainActivity.this).openLogin().setCallback(new d_2<LoginResultParser>() {
                            @Override
                            public void a() {

                            }

                            @Override
                            public void a(LoginResultParser result) {
                                if (result.isSuccess()) {
                                    bottomNav.setCurrentItem(2);
                                    pagerAdapter.switchTo(container, 2);
                                }
                            }
                        });
                    } else {
                        valid = false;
                        new RouteNavigator((Context) MainActivity.this).openUserInfoEdit();
                    }
                    break;
                case R.id.navigation_mine:
                    if (userManager.hasBalance()) {
                        pagerAdapter.switchTo(container, 3);
                    } else if (!userManager.isLoggedIn()) {
                        // Same login flow as the message tab, but it targets tab 3.
                        new RouteNavigator((Context) MainActivity.this).openLogin().setCallback(new d_2<LoginResultParser>() {
                            @Override
                            public void a() {

                            }

                            @Override
                            public void a(LoginResultParser result) {
                                if (result.isSuccess()) {
                                    bottomNav.setCurrentItem(3);
                                    pagerAdapter.switchTo(container, 3);
                                }
                            }
                        });
                        valid = false;
                    } else {
                        new RouteNavigator((Context) MainActivity.this).openUserInfoEdit();
                        valid = false;
                    }
                    break;
                default:
                    valid = false;
                    break;
            }

            return valid;
        }

    };

    static {
        // Vector drawables from resources need this switch below Lollipop. The static block sets
        // it once, before any instance inflates layouts.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
        }
    }

    /**
     * A count of zero hides an existing badge. Otherwise the existing badge gets the new count, or
     * a new one is built on bottomNav.a(index) the first time.
     */
    private void showBadge(int index, int count) {
        if (count == 0) {
            hideBadge();
        } else if (badge != null) {
            badge.a(count);
        } else {
            badge = new e_2(this)
                    .a(count)
                    .a(20F, 1F, true)
                    .a(bottomNav.a(index));
        }
    }

    private void checkUpdate(Context context) {
        InstallListener listener = new InstallListener() {
            @Override
            public void onNewInstall() {

            }

            @Override
            public void onVersionUpgraded() {

            }
        };

        new UpgradeManager.Builder(context)
                .setInstallListener(listener)
                .setToastWhenLatest(false)
                .setPromptWhenNotDownloaded(true)
                .build()
                .start();
    }


    /**
     * Saves the fetched categories through navigator, then handles each item passed down the chain
     * by casting it to OrderSummary and requesting its image url. Any item that is not an
     * OrderSummary fails the cast. Errors go through ErrorHandlingTransformer.silently(), and the
     * mapped empty string carries no data.
     */
    private void preloadImages() {

        repository.getCategories()
                .c(categories -> {
                    navigator.saveSkills(categories);
                    return categories;
                })
                .a((io.a.d.e_2) (io.a.d.e_2<Iterable, i_2>) i_2::a)
                .c(item -> {
                    FizzGlide.with(this)
                            .b(((me.oblato.fizz.api.model.OrderSummary) item).getImageUrl())
                            .f()
                            .a(win.himike.a.a.a_2.webp)
                            .c();
                    return "";
                })
                .a(ErrorHandlingTransformer.silently())
                .g()
                .b();
    }

    private void refreshUser() {
        if (userManager.isLoggedIn()) {
            userManager.refreshAccount();
        }
    }

    /**
     * Runs on every resume. A logged-in user without balance gets a toast and is sent to profile
     * editing. Only otherwise does a pending back-key exit clear itself and refresh the account.
     */
    private void checkUserInfo() {
        if (userManager.isLoggedIn() && !userManager.hasBalance()) {
            ToastUtil.showToast(ContextHolder.getContext(), getString(R.string.toast_edit_user_info));
            new RouteNavigator((Context) this).openUserInfoEdit();
        } else if (exitPending) {
            exitPending = false;
            refreshUser();
        }
    }

    private void hideBadge() {
        if (badge != null) {
            badge.a(false);
        }
    }

    /**
     * Starts one upload per pending entry in uploadStore, each with this activity as context.
     */
    private void startUploads() {
        List<String> uploads = uploadStore.getPendingUploads();
        if (!uploads.isEmpty()) {
            for (String next : uploads) {
                UploadVideoService.startUpload(this, next);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this);
        setContentView(R.layout.main_activity);
        // Injection must come before anything below touches userManager, repository or
        // uploadStore.
        ComponentHolder.getComponent().inject(this);
        container = (FrameLayout) findViewById(R.id.container);
        bottomNav = (BottomNavigationViewEx) findViewById(R.id.navigation);

        checkUpdate(this);
        EventBus.getDefault().register(this);

        // A null tint list keeps the icons' own colors.
        bottomNav.setItemIconTintList(null);
        bottomNav.setOnNavigationItemSelectedListener(navigationListener);
        bottomNav.b(false);
        bottomNav.a(false);

        // Tab 0 (home) is shown first; refreshUser then refreshes the account only if the user is
        // logged in.
        pagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        pagerAdapter.init(container, 0);
        refreshUser();

        // An invalid account resets to the home tab and hides the badge. A valid one subscribes to
        // unread counts that drive the badge on item 2. Each valid emission adds another
        // subscription, and all of them are disposed together in onDestroy.
        subscriptions.add(userManager.getAccountSubject()
                .a(IoMainTransformer.create())
                .d(account -> {
                    if (!userManager.isValidAccount(account)) {
                        bottomNav.setCurrentItem(0);
                        pagerAdapter.switchTo(container, 0);
                        hideBadge();
                    } else {
                        subscriptions.add(service.observeUnreadCount(integer -> showBadge(2, integer)));
                    }
                }));

        // The three permission names are passed in and a boolean comes back; when it is false only
        // a toast is shown and startup carries on.
        new com.j.a.b_2(this)
                .b("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA",
                        "android.permission.RECORD_AUDIO")
                .d(granted -> {
                    if (!granted) {
                        ToastUtil.showToast(this, "请授予软件运行必须权限");
                    }
                });
        preloadImages();
        startUploads();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposes the account subscription and every unread-count subscription added during the
        // activity's life.
        subscriptions.dispose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean ret = true;
        // Back never finishes this activity: the task moves to the background, and exitPending
        // makes the next resume refresh the account.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            exitPending = true;
            moveTaskToBack(false);
        } else {
            ret = super.onKeyDown(keyCode, event);
        }
        return ret;
    }

    /**
     * Runs on the main thread whenever a Marker is posted, and the dialog cannot be dismissed
     * without a choice. Re-login opens the login screen and logs out only through its no-argument
     * callback; sign out logs out at once.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onKickedEvent(Marker marker) {
        new com.afollestad.materialdialogs.MaterialDialog.Builder(this)
                .cancelable(false)
                .title(R.string.title_hint)
                .content(R.string.account_kicked_hint)
                .positiveText(R.string.re_login)
                .negativeText(R.string.sign_out)
                .onPositive((dialog, which) -> {
                    new RouteNavigator((Context) MainActivity.this).openLogin().setCallback(new d_2<LoginResultParser>() {
                        @Override
                        public void a() {
                            userManager.logout();
                        }

                        @Override
                        public void a(LoginResultParser result) {

                        }
                    });
                })
                .onNegative((dialog, which) -> userManager.logout())
                .show();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Refreshes only once onCreate has created pagerAdapter.
        if (pagerAdapter != null) {
            refreshUser();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        com.l.a.b_2.a(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Main is no BaseActivity: held here too, so a 401 can open the login screen from it.
        ActivityHolder.getInstance().setActivity(this);
        checkUserInfo();
        com.l.a.b_2.b(this);
    }

    /**
     * Maps tab positions to fragments: 0 home, 1 discover, 2 messages and 3 mine, with any other
     * position falling back to home. These indexes must match the switchTo calls in
     * navigationListener and the badge index 2.
     */
    private class MainPagerAdapter extends TabPagerAdapter {

        public MainPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public Fragment createFragment(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    fragment = new HomeFragment();
                    break;
                case 1:
                    fragment = new DiscoverFragment();
                    break;
                case 2:
                    fragment = new MessageFragment();
                    break;
                case 3:
                    fragment = new MineFragment();
                    break;
                default:
                    fragment = new HomeFragment();
                    break;
            }
            return fragment;
        }
    }


}
