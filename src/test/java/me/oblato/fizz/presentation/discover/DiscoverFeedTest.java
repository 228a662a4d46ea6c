/*
 * Tests the discover tab and the video player against the test backend, reusing the tab, list and
 * record-button lookups from VideoUploadTest. Feed tests cover the login redirect when recording
 * without an account, paging by ten, and the two click targets on a card. Player tests build
 * PlayActivity from the intent a card's cover starts, then step the main looper by fixed times and
 * compare updateProgress samples to tell playing from paused.
 */
package me.oblato.fizz.presentation.discover;

import static me.oblato.fizz.presentation.discover.VideoUploadTest.discoverTab;
import static me.oblato.fizz.presentation.discover.VideoUploadTest.list;
import static me.oblato.fizz.presentation.discover.VideoUploadTest.recordButton;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.google.gson.Gson;

import io.reactivex.observers.TestObserver;

import java.util.List;
import java.util.concurrent.TimeUnit;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.model.DiscoverItem;
import me.oblato.fizz.presentation.user.LoginActivity;
import me.oblato.fizz.presentation.user.UserDetailActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The discover feed, its cards and the player. */
@RunWith(RobolectricTestRunner.class)
public class DiscoverFeedTest {
    @Rule
    public final TestApp.Running app = new TestApp.Running();

    private static View discover() {
        return discoverTab(TestApp.startMain());
    }

    @Test
    public void recordingWithoutAnAccountOpensLogin() {
        View discover = discover();
        recordButton(discover).performClick();
        // No login is done in this test, so the record button leads to LoginActivity.
        assertTrue(TestApp.startNext() instanceof LoginActivity);
    }

    @Test
    public void feedComesInPagesOfTen() {
        TestApp.login("13800000001");
        // The service is taken from the app's provider by name, so these videos reach the same
        // backend the feed reads.
        FizzService videos = TestApp.provided("orderServiceProvider");
        for (int i = 0; i < 10; i++) {
            TestObserver<Void> published = videos.publishVideo("http://127.0.0.1/v" + i + ".mp4").test();
            TestApp.until(published::isTerminated);
        }
        RecyclerView feed = list(discover());
        // The adapter holds one item beyond the videos, so ten videos on the first page give 11.
        assertEquals(10 + 1, feed.getAdapter().getItemCount());
        feed.scrollToPosition(10);
        // Scrolling to position 10 loads the next page, and the test waits until the adapter
        // reports 13 videos plus the extra item.
        TestApp.until(() -> feed.getAdapter().getItemCount() == 13 + 1);
    }

    @Test
    public void cardCoverPlaysAndAvatarOpensTheAuthor() {
        TestApp.login("13800000001");
        // Position 2 is the third card; the player test below expects the same author and play
        // count 128 for it.
        ViewGroup card = (ViewGroup) list(discover()).findViewHolderForAdapterPosition(2).itemView;
        assertNotNull(TestApp.findText(card, "小鱼"));
        assertNotNull(TestApp.findText(card, "128"));

        // Child 1 of the card opens UserDetailActivity with the author's id 1 in the request_data
        // extra.
        card.getChildAt(1).performClick();
        Activity author = TestApp.startNext();
        assertTrue(author instanceof UserDetailActivity);
        assertTrue(String.valueOf(author.getIntent().getExtras().get("request_data")).endsWith("mUserId=1"));

        // Child 0 is the cover; its intent is read rather than started so the target class and the
        // DiscoverItem extra can be checked.
        card.getChildAt(0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PlayActivity.class.getName(), play.getComponent().getClassName());
        assertEquals("晚安呀", ((DiscoverItem) play.getParcelableExtra("path")).getTitle());
    }

    /**
     * Fetches page 0 and returns the play count of the video with the given id, failing when that
     * id is not on the first page.
     */
    private static int plays(int id) {
        FizzService videos = TestApp.provided("orderServiceProvider");
        TestObserver<List<DiscoverItem>> page = videos.fetchList(0).test();
        TestApp.until(page::isTerminated);
        for (DiscoverItem item : page.values().get(0)) if (item.getId() == id) return item.getPlayCount();
        throw new AssertionError("no video " + id);
    }

    /**
     * Builds a single-pointer event at x 100 and the given y with down time 0; callers send
     * matching down, move and up sequences to the texture view.
     */
    private static MotionEvent touch(int action, float y) {
        return MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, 100, y, 0);
    }

    /** Signed in, the third card's cover tapped: its player created, the video still loading. */
    private static PlayActivity createdPlayerOfThirdCard() {
        TestApp.login("13800000002");
        ((ViewGroup) list(discover()).findViewHolderForAdapterPosition(2).itemView).getChildAt(0).performClick();
        Intent play = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Only create() runs, not the full setup, so the video is still being prepared when the
        // caller gets the activity.
        return Robolectric.buildActivity(PlayActivity.class, play).create().get();
    }

    @Test
    public void playerShowsTheCoverUntilPreparedPausesOnTapMovesOnDragAndClosesOnError() {
        PlayActivity player = createdPlayerOfThirdCard();
        View cover = player.findViewById(R.id.cover);
        View status = player.findViewById(R.id.play_status);
        View texture = player.findViewById(R.id.texture_view);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertNotNull(TestApp.findText(player.findViewById(android.R.id.content), "小鱼"));
        assertNotNull(TestApp.findText(player.findViewById(android.R.id.content), "128"));
        // Idling lets preparation finish: the cover goes away and the backend counts one more
        // play, 128 to 129.
        TestApp.idle();
        assertEquals(View.GONE, cover.getVisibility());
        TestApp.until(() -> plays(1) == 129);

        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100));
        assertEquals(View.VISIBLE, status.getVisibility());
        // Progress is sampled twice two seconds apart; equal values mean playback is paused.
        int paused = player.updateProgress(0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertEquals(paused, player.updateProgress(0));
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 100));
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 160));
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 160));
        assertEquals(View.VISIBLE, status.getVisibility());
        // A 60 pixel drag, from y 100 to 160, moves the view by 60 and leaves the paused state as
        // it was instead of toggling it.
        assertEquals(60f, (float) ReflectionHelpers.getField(texture, "offsetY"), 0);
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100));
        // A plain tap resumes: the status hides and two seconds later progress has grown past the
        // paused sample.
        assertEquals(View.INVISIBLE, status.getVisibility());
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertTrue(player.updateProgress(0) > paused);

        player.findViewById(R.id.avatar).performClick();
        assertTrue(TestApp.startNext() instanceof UserDetailActivity);

        PlayActivity broken = (PlayActivity) TestApp.launch(new Intent(RuntimeEnvironment.getApplication(), PlayActivity.class)
                .putExtra("path", new Gson().fromJson("{\"id\":1,\"videoUrl\":\"\",\"cover\":{}}", DiscoverItem.class)));
        assertEquals("视频出错，请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(broken.isFinishing());
    }

    @Test
    public void pausingWhileTheVideoLoadsKeepsItPaused() {
        PlayActivity player = createdPlayerOfThirdCard();
        View texture = player.findViewById(R.id.texture_view);
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 100));
        // The tap comes before idling, so the pause happens while the video is still being
        // prepared.
        texture.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 100));
        TestApp.idle();
        assertEquals(View.GONE, player.findViewById(R.id.cover).getVisibility());
        int paused = player.updateProgress(0);
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // Progress staying put over two seconds shows that finishing preparation did not undo the
        // earlier pause.
        assertEquals(paused, player.updateProgress(0));
    }
}
