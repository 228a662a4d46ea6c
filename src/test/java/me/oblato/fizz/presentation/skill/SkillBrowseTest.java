/*
 * Walks the browsing side of skills: the catalogue screen, the provider list of one skill with its
 * sort and gender filter, and the skill detail page with voice playback and its order and chat
 * buttons. Each test opens its screen through Screens.open and waits on visible text with until,
 * because the lists load asynchronously. Before opening the detail page, the detail test registers
 * the voice's duration with Robolectric's media shadows, so playback can be timed by idling the
 * main looper.
 */
package me.oblato.fizz.presentation.skill;

import static me.oblato.fizz.TestApp.until;
import static me.oblato.fizz.presentation.skill.Screens.idleFor;
import static me.oblato.fizz.presentation.skill.Screens.open;
import static me.oblato.fizz.presentation.skill.Screens.tap;
import static me.oblato.fizz.presentation.skill.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;
import java.util.List;

import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.presentation.user.LoginActivity;
import me.oblato.fizz.presentation.order.OrderCreateActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/** Browsing the catalogue, the providers of a skill and a skill's page. */
@RunWith(RobolectricTestRunner.class)
public class SkillBrowseTest {
    /**
     * Supplies the running TestApp that the tests need for TestApp.backend, login and startNext.
     */
    @Rule
    public final TestApp.Running app = new TestApp.Running();

    @Test
    public void categoriesGroupedByCategoryOpenTheProvidersOfASkill() {
        Activity classify = open(go -> go.openSkillClassify(100));
        until(() -> texts(classify).contains("塔罗占卜"));
        List<String> shown = texts(classify);
        assertEquals("分类", shown.get(0));
        // Each category name is followed by its skills, in catalogue order.
        assertEquals(List.of("游戏", "王者荣耀", "LOL", "绝地求生", "声音", "声优聊天", "哄睡", "唱歌", "玄学", "通灵转运", "塔罗占卜"),
                shown.subList(1, shown.size()));
        tap(classify, "声优聊天");
        Activity list = TestApp.startNext();
        assertTrue(list instanceof SkillListActivity);
        until(() -> texts(list).contains("小鱼"));
        assertEquals("声优聊天", texts(list).get(0));
    }

    @Test
    public void providersSortByPriceFilterByGenderAndOpenTheirSkill() {
        Activity list = open(go -> go.openSkillList(new OrderSummary(1, "王者荣耀")));
        until(() -> texts(list).contains("阿杰"));
        List<String> shown = texts(list);
        // The default sort puts the provider with more orders above the other one.
        assertTrue("most orders first", shown.indexOf("小鱼") < shown.indexOf("阿杰"));
        tap(list, "热门推荐");
        tap(list, "最低价格");
        // Choosing lowest price swaps the two providers, and the sort button then shows the chosen
        // label.
        until(() -> texts(list).indexOf("阿杰") < texts(list).indexOf("小鱼"));
        assertTrue(texts(list).contains("最低价格"));
        tap(list, "筛选");
        tap(list, "只看 男");
        // Filtering on men drops the other provider from the list.
        until(() -> !texts(list).contains("小鱼"));
        tap(list, "阿杰");
        Activity detail = TestApp.startNext();
        assertEquals(4, ((SkillDetailActivity) detail).getPresenter().skillId);
    }

    @Test
    public void skillDetailPlaysTheVoiceAndLeadsToOrderOrChat() {
        String voice = TestApp.backend.fileUrl("seed/voice1.wav");
        // The metadata gives 15900 ms and the player 15000 ms; the page shows whole seconds, so it
        // reads 15".
        ShadowMediaMetadataRetriever.addMetadata(DataSource.toDataSource(voice, new HashMap<>()),
                MediaMetadataRetriever.METADATA_KEY_DURATION, "15900");
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(voice), new ShadowMediaPlayer.MediaInfo(15000, 0));
        Activity detail = open(go -> go.openSkillDetail(1));
        until(() -> texts(detail).contains("15\""));
        List<String> shown = texts(detail);
        assertTrue(shown.toString(), shown.contains("30") && shown.contains("24") && shown.contains("已接12单") && shown.contains("全部评论(0条)"));
        tap(detail, "15\"");
        // After 4 s of playback the countdown reads 15 − 4 = 11".
        idleFor(4000);
        assertTrue(texts(detail).toString(), texts(detail).contains("11\""));
        // Another 12 seconds pass the 15 s end, so the label returns to the full length.
        idleFor(12000);
        until(() -> texts(detail).contains("15\""));

        tap(detail, "立即下单");
        // Ordering while logged out opens login; after logging in, the same tap opens order
        // creation.
        assertTrue(TestApp.startNext() instanceof LoginActivity);
        TestApp.login("13900000021");
        tap(detail, "立即下单");
        assertTrue(TestApp.startNext() instanceof OrderCreateActivity);
        tap(detail, "私聊");
        // Private chat starts exactly one activity.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
