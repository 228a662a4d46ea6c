/*
 * Starts the backend, signs in a test phone number, then fires each router open method from a
 * started MainActivity and builds the activity each one starts. For every target it checks that
 * the content frame exists and holds at least one child, so a route whose screen sets no layout
 * fails with that screen's class name. The backend is stopped after each test.
 */
package me.oblato.fizz.presentation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.ViewGroup;

import com.jude.router.RouteNavigator;

import java.util.ArrayList;
import java.util.List;

import me.oblato.fizz.TestApp;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.Order3;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.api.model.OrderSummary;
import me.oblato.fizz.presentation.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Every route target opens from a started MainActivity with its layout. */
@RunWith(RobolectricTestRunner.class)
public class RouteTargetsTest {
    @Before
    public void setUp() {
        TestApp.start();
        // Logged in before any route runs, so every target starts with an account present.
        TestApp.login("13900000008");
    }

    @After
    public void tearDown() {
        TestApp.stop();
    }

    @Test
    public void everyRouteTargetStartsWithItsLayout() {
        MainActivity main = TestApp.startMain();
        RouteNavigator go = new RouteNavigator(main);
        // Passed to the four routes that take a skill kind.
        OrderSummary skill = new OrderSummary(1, "王者荣耀");
        OrderListItem item = new OrderListItem();
        List<Runnable> routes = new ArrayList<>();
        routes.add(go::openAbout);
        routes.add(() -> go.openOrderList(233));
        routes.add(() -> go.openOrderRefuse(1, 1));
        routes.add(() -> go.openOrderDetail(1, true));
        routes.add(() -> go.openHelp("http://127.0.0.1/help"));
        routes.add(() -> go.openWeb("title", "http://127.0.0.1/web"));
        routes.add(() -> go.openSkillRefuse(skill));
        routes.add(() -> go.openOrderEvaluate(new Contact(), 1, 1));
        routes.add(() -> go.openOrderCreate(new Order3(), item));
        routes.add(() -> go.openOrderPay(item, 1, 1));
        routes.add(go::openSkillSetting);
        routes.add(() -> go.openSkillClassify(100));
        routes.add(() -> go.openOrderRefund(1, 2));
        routes.add(() -> go.openSkillCoverExample("http://127.0.0.1/cover.png"));
        routes.add(() -> go.openSkillList(skill));
        routes.add(go::openGuide);
        routes.add(() -> go.openSkillDetail(1));
        routes.add(() -> go.openCodeVerify("13900000008"));
        routes.add(() -> go.openSkillAuditing(skill));
        routes.add(go::openMain);
        routes.add(() -> go.openUserReport(1));
        routes.add(() -> go.openSkillApply(skill));
        routes.add(go::openWallet);
        routes.add(() -> go.openUserDetail(1));
        routes.add(go::openWithdraw);
        routes.add(go::openMoneyHistory);
        routes.add(go::openUserShareContent);
        routes.add(go::openUserInfoEdit);
        routes.add(go::openUserCareer);
        routes.add(go::openUserCollect);
        routes.add(go::openUserMine);
        routes.add(go::openUserDetailEdit);
        routes.add(go::openLogin);
        // Guards the list's length so a route dropped from it fails the test instead of going
        // unchecked.
        assertEquals(33, routes.size());
        for (Runnable route : routes) {
            route.run();
            // Idling lets queued main-thread work from the route call finish before the started
            // intent is read.
            TestApp.idle();
            // Builds the activity from the intent this route started, so each pass checks only the
            // screen its own route opened.
            Activity target = TestApp.startNext();
            ViewGroup content = target.findViewById(android.R.id.content);
            assertNotNull(target.getClass().getName(), content);
            // The class name in both messages identifies which route failed.
            assertTrue(target.getClass().getName() + " shows no layout", content.getChildCount() > 0);
        }
    }
}
