/*
 * Exercises the home tab of MainActivity against the backend that TestApp runs: the card grid, the
 * header's banner and skill shortcuts, and when the tab reloads after being shown again. user()
 * creates a signed-in user through the API, and for providers a skill that the backend approves
 * and gives a discount, so a card for that user can appear. grid, item, card and tap find a row in
 * the adapter, lay it out, and follow the activity that a click starts. The last test stops the
 * backend, restarts it on the same port and advances the clock to reach both reload paths.
 */
package me.oblato.fizz.presentation.home;

import static me.oblato.fizz.TestApp.await;
import static me.oblato.fizz.TestApp.startMain;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.design.widget.BottomNavigationView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.rollviewpager.RollPagerView;

import java.time.Duration;

import me.oblato.backend.Backend;
import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.presentation.main.MainActivity;
import me.oblato.fizz.presentation.main.WebActivity;
import me.oblato.fizz.presentation.skill.SkillClassifyActivity;
import me.oblato.fizz.presentation.skill.SkillListActivity;
import me.oblato.fizz.presentation.user.UserDetailActivity;
import me.oblato.fizz.presentation.user.UserMineActivity;
import me.oblato.fizz.widget.adapter.HomeAdapter;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The home tab of Main against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    @Rule
    public final TestApp.Running app = new TestApp.Running();

    /** A new user, signed in, named, with an avatar and one photo; a provider offers 哄睡 (7) at 70%. */
    public static int user(String phone, String name, boolean provider) {
        // The id of the logged-in user is what user() returns, and it is what card() matches
        // against.
        int id = TestApp.login(phone).getId();
        AccountManager accounts = TestApp.accounts();
        ApiService api = TestApp.provided("provideApiProvider");
        // await blocks until the profile update completes; the last argument is a JSON array
        // holding one photo URL.
        await(api.updateUserProfile(name, "http://c.example/a.jpg", 0, 0, "", "", "[\"http://c.example/p.jpg\"]"));
        accounts.refreshAccount();
        // Refreshing is asynchronous; waiting for hasBalance makes sure the account is loaded
        // before a skill is created.
        TestApp.until(accounts::hasBalance);
        if (provider) {
            // Skill 7 is created, approved on the backend side, and then updated with price 15 and
            // discount 70; a 70 discount is why the card shows the 7折 label.
            await(api.createSkill(7, "http://c.example/c.jpg", "http://c.example/v.mp3", "", "晚安"));
            TestApp.backend.approveSkill(id, 7);
            await(api.updateSkill(7, 15f, "[]", true, 70));
        }
        return id;
    }

    static RecyclerView grid(Activity main) {
        return ((EasyRecyclerView) main.findViewById(R.id.recycler_view)).getRecyclerView();
    }

    /** The view of the adapter item at position, scrolled into place and laid out. */
    public static View item(RecyclerView list, int position) {
        // Scrolling alone only requests a layout, so the list is measured and laid out at its own
        // size to bind the holder for this position; otherwise findViewHolderForAdapterPosition
        // can return null.
        list.scrollToPosition(position);
        list.measure(View.MeasureSpec.makeMeasureSpec(list.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(list.getHeight(), View.MeasureSpec.EXACTLY));
        list.layout(0, 0, list.getWidth(), list.getHeight());
        TestApp.idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Position of the card of user uid (in 哄睡), or -1. */
    static int card(RecyclerView list, int uid) {
        // Counts only OrderListItem rows and returns the first one whose user id matches, so
        // header and tag rows never match.
        HomeAdapter adapter = (HomeAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            Object o = adapter.getItem(i);
            if (o instanceof OrderListItem && ((OrderListItem) o).getUserId() == uid) return i;
        }
        return -1;
    }

    public static Activity tap(View view) {
        // The click is followed by an idle so any startActivity call is recorded before startNext
        // reads it.
        view.performClick();
        TestApp.idle();
        return TestApp.startNext();
    }

    @Test
    public void feedShowsBannersTagsAndCardsThatOpenTheirUser() {
        int me = user("13900000101", "新人", true);
        RecyclerView list = grid(startMain());
        // Waits for a position above 0, because position 0 holds the header.
        TestApp.until(() -> card(list, me) > 0);
        int mine = card(list, me);
        View card = item(list, mine);
        assertNotNull(TestApp.findText(card, "哄睡"));
        assertNotNull(TestApp.findText(card, "7折优惠中"));
        // Position 1 is expected to hold the tag row.
        assertNotNull(TestApp.findText(item(list, 1), "特惠福利"));
        // The signed-in user's own card opens UserMineActivity, while another user's card opens
        // UserDetailActivity.
        assertTrue(tap(card) instanceof UserMineActivity);
        int other = card(list, TestApp.backend.userId("13800000003"));
        Activity detail = tap(item(list, other));
        assertTrue(detail instanceof UserDetailActivity);
        TestApp.until(() -> TestApp.findText(detail.getWindow().getDecorView(), "月半仙") != null);
    }

    @Test
    public void bannerOpensItsPageAndShortcutsOpenTheirSkills() {
        RecyclerView list = grid(startMain());
        TestApp.until(() -> list.getAdapter().getItemCount() > 0);
        View header = item(list, 0);
        RollPagerView banner = header.findViewById(R.id.roll_pager_view);
        // The first page of the banner's pager is a group whose first child is the clickable
        // image; tapping it opens WebActivity with the banner's title and URL.
        Activity web = tap(((ViewGroup) banner.getViewPager().getChildAt(0)).getChildAt(0));
        assertTrue(web instanceof WebActivity);
        assertEquals("新人福利", ((TextView) web.findViewById(R.id.title)).getText().toString());
        assertEquals("https://app.example/help/index.html",
                shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        // The shortcut with id lol opens the skill list for that skill, and tv_classify opens the
        // skill categories.
        Activity skills = tap(header.findViewById(R.id.lol));
        assertTrue(skills instanceof SkillListActivity);
        assertNotNull(TestApp.findText(skills.getWindow().getDecorView(), "LOL"));
        assertTrue(tap(header.findViewById(R.id.tv_classify)) instanceof SkillClassifyActivity);
    }

    /** Shows another tab, then home again. */
    static void reshowHome(Activity main) {
        BottomNavigationView nav = main.findViewById(R.id.navigation);
        // Selecting another tab and then home hides the home tab and shows it again, which runs
        // its on-show logic; idle lets the resulting load run.
        nav.setSelectedItemId(R.id.navigation_service);
        nav.setSelectedItemId(R.id.navigation_online);
        TestApp.idle();
    }

    @Test
    public void homeReloadsWhenShownAfterAFailedLoadOrAfterThirtyMinutes() {
        // The port is kept before stopping, so the restarted backend answers at the URL the app
        // already uses.
        int port = java.net.URI.create(TestApp.backend.url()).getPort();
        TestApp.backend.stop();
        MainActivity main = startMain();
        View tab = main.findViewById(R.id.container);
        TestApp.until(() -> TestApp.findText(tab, "加载失败，请稍后重试") != null);
        // TestApp.backend is replaced, so later helpers such as user() talk to the new instance.
        TestApp.backend = Backend.start(port);
        int first = user("13900000102", "一号", true);
        reshowHome(main);
        RecyclerView list = grid(main);
        TestApp.until(() -> card(list, first) >= 0);
        // A failed load reloads on the next show, and the error text is gone afterwards.
        assertNull(TestApp.findText(tab, "加载失败，请稍后重试"));

        int second = user("13900000103", "二号", true);
        reshowHome(main);
        // A reshow within 30 minutes after a successful load does not reload; after 500 ms the
        // second user's card is still absent.
        long waited = System.currentTimeMillis() + 500;
        TestApp.until(() -> System.currentTimeMillis() > waited);
        assertEquals(-1, card(list, second));
        // Moving the clock 31 minutes ahead passes the 30-minute mark, so the next reshow loads
        // again and the second card appears.
        ShadowSystemClock.advanceBy(Duration.ofMinutes(31));
        reshowHome(main);
        TestApp.until(() -> card(list, second) >= 0);
    }
}
