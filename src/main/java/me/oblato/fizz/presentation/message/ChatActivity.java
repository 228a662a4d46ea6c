/*
 * Opens a chat screen for the conversation described by the launch Uri: onCreate reads targetId,
 * title and the conversation type from that Uri, and handleIntent then decides whether the IM must
 * connect first. Two kinds of launch go through checkLoginAndProceed, which either opens the login
 * screen or connects via handleToken: a rong-scheme Uri with isFromPush=true, and, when the Uri is
 * not rong-scheme with an isFromPush parameter, any launch while the IM client is DISCONNECTED.
 * Every other launch goes straight to initConversation. The first two routes also set
 * returnToMain, so leaving by back or the home button starts MainActivity once. For non-system
 * conversations, initConversation also fetches the target user's skill and shows it as a tappable
 * header that opens order creation.
 */
package me.oblato.fizz.presentation.message;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import io.reactivex.functions.Consumer;
import io.rong.imkit.CustomConversationFragment;
import io.rong.imkit.RongIM;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;

import java.util.Locale;

import me.oblato.fizz.R;
import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.model.MainServer;
import me.oblato.fizz.api.model.OrderListItem;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.base.di.ComponentHolder;
import me.oblato.fizz.databinding.UserSkillListItemBinding;
import me.oblato.fizz.presentation.main.MainActivity;
import me.oblato.fizz.presentation.user.LoginActivity;
import me.oblato.fizz.util.StatusBarUtil;
import me.oblato.fizz.util.ToastUtil;

public class ChatActivity extends AppCompatActivity {

    /**
     * Injected by ChatActivityMembersInjector. checkLoginAndProceed reads the account's session
     * token from it, and handleToken reads the IM token.
     */
    AccountManager userManager;

    /**
     * Injected alongside userManager. loadSkillHeader fetches the target user's info through it.
     */
    RemoteRepository skillApi;

    /**
     * The targetId query parameter of the launch Uri. When an order is started, it is parsed as an
     * int, so a non-numeric value shows an error toast and closes the screen.
     */
    String targetId;

    /**
     * The title query parameter. onPostCreate shows it in titleView, and it is also the second
     * OrderListItem argument when ordering.
     */
    String title;

    TextView titleView;

    /**
     * Looked up from the layout in initConversation and null until then, which is why
     * onBackPressed checks it before delegating.
     */
    private CustomConversationFragment conversationFragment;
    /**
     * Parsed in onCreate before handleIntent runs, because initConversation compares it against
     * SYSTEM.
     */
    private Conversation.ConversationType conversationType;
    /**
     * Set on the push and disconnected routes. returnToMainIfNeeded clears it after starting
     * MainActivity, so the main screen opens at most once.
     */
    private boolean returnToMain;

    /**
     * 来自推送或未连接时先检查登录，否则直接初始化会话
     */
    private void handleIntent(Intent intent) {
        Uri data = intent.getData();
        // A rong-scheme Uri with an isFromPush parameter is decided by that parameter alone,
        // whatever the connection state. For example, isFromPush=false opens the conversation at
        // once even while disconnected.
        if (data.getScheme().equals("rong") && data.getQueryParameter("isFromPush") != null) {
            if (data.getQueryParameter("isFromPush").equals("true")) {
                returnToMain = true;
                checkLoginAndProceed();
            } else {
                initConversation();
            }
        } else {
            // Any other Uri, including a rong one without isFromPush, connects first only when the
            // client reports DISCONNECTED. Any other status opens the conversation directly.
            if (RongIMClient.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.DISCONNECTED)) {
                returnToMain = true;
                checkLoginAndProceed();
            } else {
                initConversation();
            }
        }
    }

    /**
     * token is the account's session token; the IM connects with the account's IM token, and the
     * conversation opens whatever the connection's outcome.
     */
    private void handleToken(String token) {
        RongIM.connect(userManager.getAccount().getImToken(), new RongIMClient.ConnectCallback() {
            @Override
            public void onTokenIncorrect() {
                initConversation();
            }

            @Override
            public void onSuccess(String userId) {
                initConversation();
            }

            @Override
            public void onError(RongIMClient.ErrorCode errorCode) {
                initConversation();
            }
        });
    }

    /**
     * Hides the action bar's built-in title; the screen shows the title in its own titleView,
     * which is set in onPostCreate.
     */
    private void initToolbar() {
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
    }

    private void returnToMainIfNeeded() {
        // 从推送或未连接状态进入的会话页面，离开时打开主界面
        if (returnToMain) {
            // Cleared before starting MainActivity, so a later back press or home tap does not
            // open it a second time.
            returnToMain = false;
            startActivity(new Intent(ChatActivity.this, MainActivity.class));
        }
    }

    private void checkLoginAndProceed() {
        // Does nothing if userManager was not injected. An empty (signed out: null) token means no
        // logged-in account, so the login screen opens and this one closes.
        if (userManager != null) {
            String token = userManager.getAccount().getToken();
            if (TextUtils.isEmpty(token)) {
                startActivity(new Intent(this, LoginActivity.class));
                // The chat screen is not kept beneath the login screen, and the conversation is
                // never initialized on this route.
                finish();
            } else {
                handleToken(token);
            }
        }
    }

    /**
     * Must run after setContentView, because it finds the fragment in the inflated layout. If the
     * layout has no such fragment, the activity closes.
     */
    private void initConversation() {
        conversationFragment = (CustomConversationFragment) getSupportFragmentManager()
                .findFragmentById(R.id.conversation);
        if (conversationFragment != null) {
            // Types are compared by name. System conversations get their extension disabled and no
            // skill header, while every other type loads the header.
            if (conversationType.getName().equals(Conversation.ConversationType.SYSTEM.getName())) {
                conversationFragment.disableExtension();
            } else {
                loadSkillHeader();
            }
            conversationFragment.setUri(getIntent().getData());
        } else {
            finish();
        }
    }

    /**
     * The consumer builds a header only for a non-null server with a positive id. An id of 0 or
     * below leaves the conversation without a header.
     */
    private void loadSkillHeader() {
        skillApi.getUserInfo(targetId)
                .a(ErrorHandlingTransformer.silentlyWithToast())
                .d(new Consumer<MainServer>() {
                    @Override
                    public void accept(final MainServer server) {
                        if (server != null && server.getId() > 0) {
                            final UserSkillListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(ChatActivity.this), R.layout.user_skill_list_item, null, false);
                            binding.setItem(server);
                            // ORs strike-through into priceText's existing paint flags, so its
                            // other flags are kept; realPriceText carries the price actually
                            // charged.
                            binding.priceText.getPaint().setFlags(binding.priceText.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                            binding.getRoot().setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // The order item takes this screen's title as its second
                                    // argument and an empty string as its third. Its target id is
                                    // set separately from targetId.
                                    OrderListItem request = new OrderListItem(server.getId(), title, "", server.getPrice(), server.getDiscount(), server.getTitle(), server.getCategory());
                                    try {
                                        // Integer.parseInt throws NumberFormatException for a null
                                        // or non-numeric targetId. That path shows the error toast
                                        // and closes the chat instead of opening order creation.
                                        request.setTargetId(Integer.parseInt(targetId));
                                        new com.jude.router.RouteNavigator((Context) ChatActivity.this).openOrderCreate(null, request);
                                    } catch (NumberFormatException e) {
                                        ToastUtil.showToast(ChatActivity.this, "系统出错");
                                        finish();
                                    }
                                }
                            });
                            // The discount is a percentage, and 100 shows the plain price.
                            // Otherwise the price is scaled and rounded; for example, price 199 at
                            // discount 85 gives round(169.15) = 169.
                            if (server.getDiscount() == 100) {
                                binding.realPriceText.setText(server.getPrice() + "");
                            } else {
                                binding.realPriceText.setText(Math.round(server.getPrice() * server.getDiscount() / 100f) + "");
                            }
                            conversationFragment.setHeaderView(binding.getRoot());
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // When the fragment's onBackPressed returns true, the press stops here. Otherwise
        // MainActivity may open, and then the activity handles back normally.
        if (conversationFragment != null && conversationFragment.onBackPressed()) {
            return;
        }
        returnToMainIfNeeded();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtil.setLightStatusBar(this);
        // Injection must come before handleIntent, which reads userManager through
        // checkLoginAndProceed.
        ComponentHolder.getComponent().inject(this);
        setContentView(R.layout.message_chat_activity);
        // The launch Intent must carry a data Uri. targetId and title are null when their
        // parameters are absent.
        targetId = getIntent().getData().getQueryParameter("targetId");
        title = getIntent().getData().getQueryParameter("title");
        titleView = (TextView) findViewById(R.id.title);
        // The upper-cased last segment must equal a ConversationType constant name, or valueOf
        // throws IllegalArgumentException; upper-cased in a fixed locale, as in Turkish "private"
        // would become "PRİVATE".
        conversationType = Conversation.ConversationType.valueOf(getIntent().getData().getLastPathSegment().toUpperCase(Locale.US));
        // Runs only after conversationType and targetId are set, because initConversation and
        // loadSkillHeader read them.
        handleIntent(getIntent());
        initToolbar();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's home item behaves like leaving the screen: it opens MainActivity if
        // needed, then finishes. The item is still passed to the superclass.
        if (item.getItemId() == android.R.id.home) {
            returnToMainIfNeeded();
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        titleView.setText(title);
    }
}
