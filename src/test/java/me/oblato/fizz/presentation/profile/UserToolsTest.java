/*
 * Drives five user-side screens under Robolectric. Each test opens its screen through
 * RouteNavigator, takes the started activity with TestApp.startNext, then taps views and checks
 * toasts, the backend's records, the clipboard or a WebView shadow. Activity results are not
 * passed on by themselves, so the career test captures the request intent and hands the picker's
 * result back to its opener by hand. Accounts made with HomeTest.user decide what the report and
 * share screens can load, and the Running rule supplies the app each test works against.
 */
package me.oblato.fizz.presentation.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.router.RouteCallback;
import com.jude.router.RouteNavigator;

import java.io.IOException;
import java.time.Duration;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.presentation.home.HomeTest;
import me.oblato.fizz.presentation.main.MainActivity;
import me.oblato.fizz.presentation.other.AboutActivity;
import me.oblato.fizz.presentation.user.CareerParser;
import me.oblato.fizz.presentation.user.UserReportActivity;
import me.oblato.fizz.presentation.user.UserShareContentActivity;
import me.oblato.prefs.PreferencesHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

/** Career picker, report, share invitation, about and help. */
@RunWith(RobolectricTestRunner.class)
public class UserToolsTest {
    /**
     * Gives each test a running TestApp, which the tests need for TestApp.backend,
     * TestApp.startNext and the account lookups.
     */
    @Rule
    public final TestApp.Running app = new TestApp.Running();

    /**
     * The screens wrap their lists in EasyRecyclerView, so this unwraps the inner RecyclerView for
     * HomeTest.item to reach a row by position.
     */
    static RecyclerView list(Activity screen, int id) {
        return ((EasyRecyclerView) screen.findViewById(id)).getRecyclerView();
    }

    @Test
    public void careerPickerHandsThePickedCareerBackToItsOpener() {
        MainActivity opener = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A one-slot array lets the anonymous callback, which can only capture effectively final
        // locals, store the picked career for the last assertion.
        String[] picked = new String[1];
        new RouteNavigator(opener).openUserCareer().setCallback(new RouteCallback<CareerParser>() {
            @Override
            public void onCancel() {
            }

            @Override
            public void onResult(CareerParser result) {
                picked[0] = result.getCareer();
            }
        });
        // Peeks rather than takes the started intent, so TestApp.startNext can still start the
        // picker and the same intent can later be matched in receiveResult.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity();
        Activity picker = TestApp.startNext();
        // Tapping the second category fills the career list, whose first row must read 程序员.
        HomeTest.item(list(picker, R.id.category_list), 1).performClick();
        View career = HomeTest.item(list(picker, R.id.career_list), 0);
        assertEquals("程序员", ((TextView) career.findViewById(R.id.title)).getText().toString());
        career.performClick();
        // Tapping a career finishes the picker with a result, but nothing has delivered that
        // result to the opener yet.
        assertTrue(picker.isFinishing());
        // Robolectric does not route results on its own, so the picker's result code and intent
        // are fed to the opener against the original request; only then does the route callback's
        // onResult run.
        shadowOf(opener).receiveResult(request, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("程序员", picked[0]);
    }

    @Test
    public void reportNeedsAPhotoAndATextThenSendsThem() throws IOException {
        // Two accounts are made; the report targets the first, while the second, made last, is the
        // account in use on the report screen.
        int other = HomeTest.user("13900000301", "小E", false);
        HomeTest.user("13900000302", "小F", false);
        new RouteNavigator(RuntimeEnvironment.getApplication()).openUserReport(other);
        UserReportActivity report = (UserReportActivity) TestApp.startNext();
        View submit = UserPagesTest.shown(report, "提交");
        // Submit is checked against each missing input in turn: first the screenshot, then the
        // description.
        submit.performClick();
        assertEquals("请上传证据截图", ShadowToast.getTextOfLatestToast());
        TestApp.findText(report.findViewById(R.id.pg_photo), "+").performClick();
        UserPagesTest.pickImage(report);
        submit.performClick();
        assertEquals("请描述举报内容", ShadowToast.getTextOfLatestToast());
        ((EditText) ((ViewGroup) submit.getParent()).getChildAt(3)).setText("发广告");
        submit.performClick();
        // Submitting uploads and posts in the background, so the test waits for the screen to
        // finish before reading the toast.
        TestApp.until(report::isFinishing);
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
        JsonObject sent = TestApp.backend.reports().get(0);
        assertEquals(other, sent.get("tid").getAsInt());
        // The posted content is the selected reason, a colon, then the typed text.
        assertEquals("色情低俗:发广告", sent.get("content").getAsString());
        // pics must hold the uploaded screenshot's address under the backend's images/ path.
        assertTrue(sent.get("pics").getAsString().contains(TestApp.backend.url() + "images/"));
    }

    @Test
    public void shareInvitationCopiesTheLinkWithTokenAndName() {
        new RouteNavigator(RuntimeEnvironment.getApplication()).openUserShareContent();
        UserShareContentActivity share = (UserShareContentActivity) TestApp.startNext();
        ((ViewGroup) share.getPresenter().getBinding().getRoot()).getChildAt(2).performClick();
        assertEquals("数据未加载完成,请退出重试", ShadowToast.getTextOfLatestToast());

        HomeTest.user("13900000303", "小G", false);
        // Reopening the screen once an account exists lets it load the inviter's name and the
        // token that the link must carry.
        String token = TestApp.accounts().getAccount().getShareToken();
        new RouteNavigator(RuntimeEnvironment.getApplication()).openUserShareContent();
        share = (UserShareContentActivity) TestApp.startNext();
        UserPagesTest.shown(share, "小G邀请你来鱼牙一起玩");
        ((ViewGroup) share.getPresenter().getBinding().getRoot()).getChildAt(2).performClick();
        TestApp.idle();
        GridView targets = ShadowDialog.getLatestDialog().findViewById(R.id.grid);
        // Position 5 in the share-target grid is the one that copies the link.
        targets.performItemClick(null, 5, 5);
        TestApp.idle();
        ClipboardManager clipboard = (ClipboardManager) share.getSystemService(Context.CLIPBOARD_SERVICE);
        // The name is percent-encoded as UTF-8 in the query: 小 becomes %E5%B0%8F and the ASCII G
        // stays as it is.
        assertEquals("https://share.example/pc/index.html?token=" + token + "&name=%E5%B0%8FG",
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    }

    @Test
    public void aboutClearsTheCacheAndOnceOnlyOnThreeQuickTaps() {
        SharedPreferences prefs = PreferencesHelper.getFoundationPrefs();
        // Seeds the once flag so the test can tell when the clearing removes it.
        prefs.edit().putBoolean("once", false).commit();
        new RouteNavigator(RuntimeEnvironment.getApplication()).openAbout();
        AboutActivity about = (AboutActivity) TestApp.startNext();
        UserPagesTest.shown(about, "v1.0.1");
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1)); // a device has been up for a while
        // The app icon is the second child of the layout root.
        View icon = ((ViewGroup) about.getPresenter().getBinding().getRoot()).getChildAt(1);
        icon.performClick();
        icon.performClick();
        // The 600 ms pause splits the taps into two pairs, so no three taps fall close enough
        // together and the once flag is still there after the fourth tap.
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        icon.performClick();
        icon.performClick();
        TestApp.idle();
        assertTrue(prefs.contains("once"));
        // This fifth tap is the third quick one since the pause; it clears the cache, and once
        // disappears in the background.
        icon.performClick();
        TestApp.until(() -> !prefs.contains("once"));
    }

    @Test
    public void helpPageLoadsTakesThePageTitleHandsOnOtherLinksAndGoesBack() {
        new RouteNavigator(RuntimeEnvironment.getApplication()).openHelp("https://app.example/help/index.html");
        Activity help = TestApp.startNext();
        WebView web = help.findViewById(R.id.web_view);
        ShadowWebView page = shadowOf(web);
        // The screen loads exactly the URL it was opened with.
        assertEquals("https://app.example/help/index.html", page.getLastLoadedUrl());
        // A title reported by the page replaces the screen's title.
        page.getWebChromeClient().onReceivedTitle(web, "常见问题");
        assertEquals("常见问题", ((TextView) help.findViewById(R.id.title)).getText().toString());
        // A tel: link is not loaded in the page but handed to the system as an ACTION_VIEW intent
        // with the same URI.
        page.getWebViewClient().shouldOverrideUrlLoading(web, "tel:10086");
        Intent dial = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, dial.getAction());
        assertEquals("tel:10086", dial.getDataString());
        // With page history, back goes back one page in the WebView instead of finishing the
        // screen.
        page.setCanGoBack(true);
        help.onBackPressed();
        assertEquals(1, page.getGoBackInvocations());
        assertFalse(help.isFinishing());
    }
}
