package me.oblato.fizz.api;

import static me.oblato.fizz.api.Wiring.*;
import static org.junit.Assert.assertEquals;

import java.util.Collections;

import me.oblato.fizz.api.constant.OrderAction;
import me.oblato.fizz.api.constant.OrderStatus;
import me.oblato.fizz.api.model.OrderRequest;
import me.oblato.fizz.api.model.OrderUpdateRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** ORDER-1/2/5 and the wallet balance (WALLET-1/2's GET user/money) against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
public class OrderOperationsTest {
    private static final String PROVIDER = "13900000002", CLIENT = "13900000003";

    @Before
    public void setUp() {
        start();
    }

    @After
    public void tearDown() {
        stop();
    }

    @Test
    public void orderIsCreatedPaidFromTheWalletAcceptedAndFinished() {
        AccountManager accounts = provided("repositoryProvider");
        RemoteRepository skills = provided("skillServiceProvider");
        OrderOperations orders = provided("provideOrderRepositoryProvider");

        // the provider applies for skill kind 1, is approved, prices it at 10 and goes online
        int provider = login(accounts, PROVIDER).getId();
        OrderUpdateRequest application = new OrderUpdateRequest();
        application.setSkillId(1);
        application.setCover(backend.fileUrl("cover.jpg"));
        application.setVoice(backend.fileUrl("voice.wav"));
        application.setDescription("带你上分");
        done(skills.submitSkillApplication(application));
        backend.approveSkill(provider, 1);
        OrderRequest setting = value(skills.fetchSkillStates()).get(0);
        setting.setPrice(10);
        setting.setEnabled(true);
        setting.setLabels(Collections.singletonList("带飞"));
        done(skills.createOrder(setting));

        // the client, with 50 in the wallet, orders 2 units and pays from the wallet
        int client = login(accounts, CLIENT).getId();
        backend.credit(client, 50);
        int sid = value(accounts.fetchProfile(provider)).getSkills().get(0).getId();
        int order = value(orders.fetchRecord(sid, System.currentTimeMillis() / 1000 + 3600, 2, "晚上八点")).getOrderId();
        assertEquals(OrderStatus.WaitPay.getCode(), value(orders.fetchLog(order)).getStatus());
        done(orders.performOperation(order, OrderAction.Pay, null));
        assertEquals(30f, value(accounts.loadAccount()).getBalance(), 0.001f);

        login(accounts, PROVIDER);
        assertEquals(OrderStatus.WaitAccept.getCode(), value(orders.listPage(0, -1)).get(0).getStatus());
        done(orders.performOperation(order, OrderAction.Accept, null));

        login(accounts, CLIENT);
        assertEquals(OrderStatus.Accepted.getCode(), value(orders.fetchLog(order)).getStatus());
        done(orders.performOperation(order, OrderAction.Finish, null));
        assertEquals(OrderStatus.WaitComment.getCode(), backend.orderStatus(order));

        login(accounts, PROVIDER);
        assertEquals(20f, value(accounts.loadAccount()).getBalance(), 0.001f);
    }
}
