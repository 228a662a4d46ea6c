// In-process stand-in for the Rong IM cloud SDK's IMKit entry RongIM (no network). Hands the IM
// work on to the in-process io.rong.imlib.RongIMClient; keeps the user-info cache and provider,
// the message view providers, the behaviour listeners and the unread-count observers, and opens
// the conversation screen by its rong:// URI.
package io.rong.imkit;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIConversation;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class RongIM {
    private static final RongIM INSTANCE = new RongIM();
    private static final ExecutorService WORKER = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread t = new Thread(r, "rong-userinfo");
            t.setDaemon(true);
            return t;
        }
    });
    private static final Map<Class<?>, IContainerItemProvider.MessageProvider<?>> TEMPLATES = new HashMap<>();
    private static UserInfoProvider userInfoProvider;
    private static ConversationBehaviorListener conversationBehaviorListener;
    private static ConversationListBehaviorListener conversationListBehaviorListener;

    private final Map<String, UserInfo> userCache = new HashMap<>();
    private final Set<String> pending = new HashSet<>();
    private boolean messageAttachedUserInfo;

    public static RongIM getInstance() {
        return INSTANCE;
    }

    /** Nothing to start in process: no network, no push service. */
    public static void init(Context context) {
    }

    public static void connect(String token, RongIMClient.ConnectCallback callback) {
        RongIMClient.connect(token, callback);
    }

    public static void setConnectionStatusListener(RongIMClient.ConnectionStatusListener listener) {
        RongIMClient.setConnectionStatusListener(listener);
    }

    public static void setOnReceiveMessageListener(RongIMClient.OnReceiveMessageListener listener) {
        RongIMClient.setOnReceiveMessageListener(listener);
    }

    /** The provider is asked off the main thread; its answers are cached. */
    public static void setUserInfoProvider(UserInfoProvider provider, boolean isCacheUserInfo) {
        // The isCacheUserInfo argument is ignored in this stub: every answer from the provider
        // ends up in userCache for the life of the process, unlike IMKit, where this flag decides
        // whether the SDK caches the returned user info.
        userInfoProvider = provider;
    }

    public static void setConversationBehaviorListener(ConversationBehaviorListener listener) {
        conversationBehaviorListener = listener;
    }

    public static ConversationBehaviorListener getConversationBehaviorListener() {
        return conversationBehaviorListener;
    }

    public static void setConversationListBehaviorListener(ConversationListBehaviorListener listener) {
        conversationListBehaviorListener = listener;
    }

    public static ConversationListBehaviorListener getConversationListBehaviorListener() {
        return conversationListBehaviorListener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        RongIMClient.registerMessageType(type);
    }

    /** Keyed by the provider's @ProviderTag messageContent. */
    public static void registerMessageTemplate(IContainerItemProvider.MessageProvider<?> provider) {
        ProviderTag tag = provider.getClass().getAnnotation(ProviderTag.class);
        if (tag != null) TEMPLATES.put(tag.messageContent(), provider);
    }

    public static IContainerItemProvider.MessageProvider<?> getMessageTemplate(Class<?> contentType) {
        return TEMPLATES.get(contentType);
    }

    /** Senders' info already reaches receivers through the shared in-process cache. */
    public void setMessageAttachedUserInfo(boolean attached) {
        messageAttachedUserInfo = attached;
    }

    public void setCurrentUserInfo(UserInfo info) {
        RongIMClient.getInstance().setCurrentUserInfo(info);
        if (info != null) userCache.put(info.getUserId(), info);
    }

    /** Cached info, or null while the provider is asked (the change listeners hear when it answers). */
    public UserInfo getUserInfo(final String userId) {
        UserInfo cached = userCache.get(userId);
        final UserInfoProvider provider = userInfoProvider;
        if (cached != null || userId == null || provider == null || !pending.add(userId)) return cached;
        WORKER.execute(new Runnable() {
            @Override
            public void run() {
                UserInfo got = null;
                try {
                    got = provider.getUserInfo(userId);
                } catch (RuntimeException ignored) {
                }
                final UserInfo info = got;
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        pending.remove(userId);
                        if (info != null) {
                            userCache.put(userId, info);
                            RongIMClient.getInstance().notifyChanged();
                        }
                    }
                });
            }
        });
        return null;
    }

    public void logout() {
        RongIMClient.getInstance().logout();
    }

    public void sendMessage(Message message, String pushContent, String pushData,
                            RongIMClient.SendMessageCallback callback) {
        // pushContent and pushData are dropped in this stub, which has no push service; in IMKit
        // they give the text and extra data of the push notification sent with the message.
        RongIMClient.getInstance().sendMessage(message, callback);
    }

    public void sendLocationMessage(Message message, String pushContent, String pushData,
                                    RongIMClient.SendMessageCallback callback) {
        sendMessage(message, pushContent, pushData, callback);
    }

    /** Told the count at once and whenever it changes. */
    public void addUnReadMessageCountChangedObserver(final IUnReadMessageObserver observer,
                                                     final Conversation.ConversationType... types) {
        final RongIMClient client = RongIMClient.getInstance();
        Runnable check = new Runnable() {
            int last = -1;

            @Override
            public void run() {
                int count = client.getUnreadCount(types);
                if (count != last) {
                    last = count;
                    observer.onCountChanged(count);
                }
            }
        };
        client.addChangeListener(check);
        check.run();
    }

    public void startPrivateChat(Context context, String targetId, String title) {
        startConversation(context, Conversation.ConversationType.PRIVATE, targetId, title);
    }

    /** Starts rong://<package>/conversation/<type>?targetId=..&title=.. within this app. */
    public void startConversation(Context context, Conversation.ConversationType type, String targetId, String title) {
        Uri.Builder uri = Uri.parse("rong://" + context.getPackageName()).buildUpon()
                .appendPath("conversation").appendPath(type.getName())
                .appendQueryParameter("targetId", targetId);
        if (title != null) uri.appendQueryParameter("title", title);
        Intent intent = new Intent(Intent.ACTION_VIEW, uri.build()).setPackage(context.getPackageName());
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public interface UserInfoProvider {
        UserInfo getUserInfo(String userId);
    }

    public interface ConversationBehaviorListener {
        boolean onUserPortraitClick(Context context, Conversation.ConversationType type, UserInfo userInfo);

        boolean onUserPortraitLongClick(Context context, Conversation.ConversationType type, UserInfo userInfo);

        boolean onMessageClick(Context context, View view, Message message);

        boolean onMessageLongClick(Context context, View view, Message message);

        boolean onMessageLinkClick(Context context, String link);
    }

    /** Clicks in the conversation list (imkit.fragment.ConversationListFragment). */
    public interface ConversationListBehaviorListener {
        boolean onConversationPortraitClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationPortraitLongClick(Context context, Conversation.ConversationType type, String targetId);

        boolean onConversationLongClick(Context context, View view, UIConversation conversation);

        boolean onConversationClick(Context context, View view, UIConversation conversation);
    }
}
