/*
 * Edits the seeded provider's service settings through the settings screen and checks what the
 * server saved. setUp starts TestApp and logs in as the seed provider, and the test first lets
 * MainActivity fill the cached skill catalogue that the settings screen pairs with. It then
 * switches one service off, sets price, discount and labels for the other, and reorders the rows
 * through the adapter. It submits twice, once with the backend's rank lowered so the save is
 * refused and once with the rank restored.
 */
package me.oblato.fizz.presentation.skill;

import static me.oblato.fizz.TestApp.await;
import static me.oblato.fizz.TestApp.field;
import static me.oblato.fizz.TestApp.until;
import static me.oblato.fizz.presentation.skill.Screens.open;
import static me.oblato.fizz.presentation.skill.Screens.row;
import static me.oblato.fizz.presentation.skill.Screens.tap;
import static me.oblato.fizz.presentation.skill.Screens.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import me.oblato.fizz.R;
import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.database.PreferenceStore;
import me.oblato.fizz.databinding.SkillItemSettingBinding;
import me.oblato.fizz.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** A provider's service settings (seed provider 小鱼: 声优聊天 rank 1, 王者荣耀 rank 2). */
@RunWith(RobolectricTestRunner.class)
public class SkillSettingTest {
    @Before
    public void setUp() {
        TestApp.start();
        TestApp.login("13800000001");
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    @Test
    public void settingsAreSavedInTheirNewOrderWithinRankAndLabelLimits() {
        // The main screen stores the skill catalogue that the settings pair with.
        Robolectric.buildActivity(MainActivity.class).setup();
        PreferenceStore store = TestApp.provided("cacheManagerProvider");
        // Waits until the cache holds the catalogue, which MainActivity fills in the background.
        until(store::hasSkills);
        Activity settings = open(go -> go.openSkillSetting());
        until(() -> texts(settings).contains("王者荣耀"));
        List<String> shown = texts(settings);
        // Rows start in rank order, with the rank-1 service first.
        assertTrue(shown.toString(), shown.indexOf("声优聊天") < shown.indexOf("王者荣耀"));

        // Switch 声优聊天 off.
        RecyclerView list = ((SkillSettingActivity) settings).getPresenter().getBinding().recyclerView;
        View voiceRow = row(settings, "声优聊天");
        // The view holder's binding gives direct access to the switch and to the row it hides.
        SkillItemSettingBinding voice = field(list.findContainingViewHolder(voiceRow), "binding");
        voice.toggleSwitch.performClick();
        TestApp.idle();
        // Turning a service off hides its detail row.
        assertEquals(View.GONE, voice.firstRow.getVisibility());

        // 王者荣耀: 50 needs rank 3 and is refused; 30 (rank 2) at 8折 is taken.
        tap(settings, "20元");
        tap(null, "50元");
        assertEquals("等级不够，还不能设置这个价格", ShadowToast.getTextOfLatestToast());
        tap(null, "30元");
        tap(null, "8折");
        // The dialog shows the price after discount: 30 at 8折 is 30 × 0.8 = 24.
        assertEquals("24", ((TextView) Screens.dialog().findViewById(R.id.tv_price)).getText().toString());
        tap(null, "确定");
        assertTrue(texts(settings).contains("30元"));

        // Labels: two held, a third taken, a fourth refused.
        tap(settings, "技术流 带飞");
        tap(null, "意识好");
        tap(null, "不坑");
        assertEquals("最多选择3个标签", ShadowToast.getTextOfLatestToast());
        tap(null, "确定");

        // Drag 王者荣耀 to the top, then submit.
        SkillSettingPresenter.SkillSettingAdapter adapter = field(((SkillSettingActivity) settings).getPresenter(), "adapter");
        // Moves the row at position 1 to position 0, as a drag would.
        adapter.onItemMove(1, 0);
        // Meanwhile the rank dropped to 1: the server refuses 30, and the screen stays open.
        TestApp.backend.setRank(TestApp.backend.userId("13800000001"), 1, 1);
        shadowOf(settings).clickMenuItem(R.id.menu_submit);
        // Waits at most 2 s for a finish that must not happen, then checks that the screen stayed
        // open.
        long end = System.currentTimeMillis() + 2000;
        until(() -> settings.isFinishing() || System.currentTimeMillis() > end);
        assertFalse(settings.isFinishing());
        TestApp.backend.setRank(TestApp.backend.userId("13800000001"), 1, 2);
        // With the rank restored, the same settings are accepted and the screen closes.
        shadowOf(settings).clickMenuItem(R.id.menu_submit);
        until(settings::isFinishing);
        RemoteRepository repo = TestApp.provided("skillServiceProvider");
        List<OrderRequest> saved = await(repo.getSkillSettings().test());
        // The saved list follows the new order: the first entry has price 30, discount 80 for 8折
        // and the three labels, and the second entry is the one switched off.
        assertEquals(1, saved.get(0).getSkillId());
        assertEquals(30, saved.get(0).getPrice());
        assertEquals(80, saved.get(0).getDiscount());
        assertEquals(Set.of("技术流", "带飞", "意识好"), new HashSet<>(saved.get(0).getLabels()));
        assertTrue(saved.get(0).isEnabled());
        assertFalse(saved.get(1).isEnabled());
    }
}
