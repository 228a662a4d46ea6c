// In-process stand-in for the Rong IM cloud SDK's RongIMClient (imlib); no network. One client per
// process, one in-memory message store shared by every user: users who take turns on this process
// see each other's messages, and deliver() lets a backend stand-in or a test push a message to a
// user as the cloud would. Callbacks and listeners run on the main thread.
package io.rong.imlib;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class RongIMClient {
    private static final RongIMClient INSTANCE = new RongIMClient();
    private static final Map<String, String> TOKENS = new ConcurrentHashMap<>();
    private static final Map<String, Class<? extends MessageContent>> TYPES = new HashMap<>();

    static {
        registerMessageType(TextMessage.class);
        registerMessageType(CommandMessage.class);
    }

    private final List<Message> store = new ArrayList<>();
    private final Set<Integer> unread = new HashSet<>();
    private final List<Runnable> changeListeners = new ArrayList<>();
    private OnReceiveMessageListener receiveListener;
    private ConnectionStatusListener statusListener;
    private ConnectionStatusListener.ConnectionStatus status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    private String userId;
    private UserInfo currentUserInfo;
    private int nextId = 1;

    public static RongIMClient getInstance() {
        return INSTANCE;
    }

    // ------------------------------------------------------------------ stand-in hooks

    /**
     * Stand-in hook (the cloud's server-side send): delivers a message from one user to another.
     * objectName is a registered @MessageTag value; content its encoded body (JSON text).
     */
    public static void deliver(final Conversation.ConversationType type, final String fromUserId,
                               final String toUserId, final String objectName, final String content) {
        post(new Runnable() {
            @Override
            public void run() {
                Class<? extends MessageContent> c = TYPES.get(objectName);
                if (c == null) {
                    Log.w("RongIMClient", "unregistered message type " + objectName);
                    return;
                }
                MessageContent body;
                try {
                    body = c.getConstructor(byte[].class).newInstance((Object) content.getBytes(StandardCharsets.UTF_8));
                } catch (Exception e) {
                    Log.w("RongIMClient", "cannot decode " + objectName, e);
                    return;
                }
                Message m = Message.obtain(toUserId, type, body);
                m.setSenderUserId(fromUserId);
                INSTANCE.put(m);
            }
        });
    }

    /** Stand-in hook: the connected user signed in elsewhere, so this client is kicked off. */
    public static void kickOffline() {
        post(new Runnable() {
            @Override
            public void run() {
                INSTANCE.userId = null;
                INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.KICKED_OFFLINE_BY_OTHER_CLIENT);
                INSTANCE.notifyChanged();
            }
        });
    }

    /** Stand-in hook for tests: forgets every message, token, listener and the connection. */
    public static void reset() {
        TOKENS.clear();
        INSTANCE.store.clear();
        INSTANCE.unread.clear();
        INSTANCE.changeListeners.clear();
        INSTANCE.receiveListener = null;
        INSTANCE.statusListener = null;
        INSTANCE.userId = null;
        INSTANCE.currentUserInfo = null;
        INSTANCE.status = ConnectionStatusListener.ConnectionStatus.DISCONNECTED;
    }

    // ------------------------------------------------------------------ connection

    /**
     * Resolves later on the main thread: a token put with putToken gives its user; any other
     * non-empty token gives the user set with setCurrentUserInfo; otherwise onTokenIncorrect.
     */
    public static void connect(final String token, final ConnectCallback callback) {
        INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTING);
        post(new Runnable() {
            @Override
            public void run() {
                String id = null;
                if (token != null && !token.isEmpty()) {
                    id = TOKENS.get(token);
                    if (id == null && INSTANCE.currentUserInfo != null) {
                        id = INSTANCE.currentUserInfo.getUserId();
                    }
                }
                INSTANCE.userId = id;
                if (id == null) {
                    INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
                    if (callback != null) callback.onTokenIncorrect();
                    return;
                }
                INSTANCE.setStatus(ConnectionStatusListener.ConnectionStatus.CONNECTED);
                INSTANCE.notifyChanged();
                if (callback != null) callback.onSuccess(id);
            }
        });
    }

    public void logout() {
        userId = null;
        currentUserInfo = null;
        setStatus(ConnectionStatusListener.ConnectionStatus.DISCONNECTED);
        notifyChanged();
    }

    public ConnectionStatusListener.ConnectionStatus getCurrentConnectionStatus() {
        return status;
    }

    public String getCurrentUserId() {
        return userId;
    }

    public void setCurrentUserInfo(UserInfo info) {
        currentUserInfo = info;
    }

    public static void setConnectionStatusListener(ConnectionStatusListener listener) {
        INSTANCE.statusListener = listener;
    }

    public static void setOnReceiveMessageListener(OnReceiveMessageListener listener) {
        INSTANCE.receiveListener = listener;
    }

    public static void registerMessageType(Class<? extends MessageContent> type) {
        MessageTag tag = type.getAnnotation(MessageTag.class);
        if (tag != null) TYPES.put(tag.value(), type);
    }

    // ------------------------------------------------------------------ messages

    /** Stores the message as sent by the connected user and hands it to its receiver. */
    public void sendMessage(Message message, SendMessageCallback callback) {
        if (userId == null) {
            if (callback != null) callback.onError(message, ErrorCode.NOT_CONNECTED);
            return;
        }
        message.setSenderUserId(userId);
        put(message);
        if (callback != null) callback.onSuccess(message);
    }

    /** Typing state is not shown anywhere in process. */
    public void sendTypingStatus(Conversation.ConversationType type, String targetId, String typingContentType) {
    }

    /** The connected user's messages with targetId in a conversation of this type, oldest first. */
    public List<Message> getHistoryMessages(Conversation.ConversationType type, String targetId) {
        List<Message> out = new ArrayList<>();
        for (Message m : store) {
            if (m.getConversationType() == type && isBetween(m, userId, targetId)) out.add(m);
        }
        return out;
    }

    /** The connected user's conversations of these types, newest first, each as its latest message. */
    public List<Message> getLatestMessages(Conversation.ConversationType... types) {
        Map<String, Message> latest = new java.util.LinkedHashMap<>();
        for (int i = store.size() - 1; i >= 0 && userId != null; i--) {
            Message m = store.get(i);
            String peer = userId.equals(m.getSenderUserId()) ? m.getTargetId()
                    : userId.equals(m.getTargetId()) ? m.getSenderUserId() : null;
            String key = m.getConversationType() + ":" + peer;
            if (peer != null && Arrays.asList(types).contains(m.getConversationType()) && !latest.containsKey(key)) {
                latest.put(key, m);
            }
        }
        return new ArrayList<>(latest.values());
    }

    /** Unread messages the connected user received in conversations of these types. */
    public int getUnreadCount(Conversation.ConversationType... types) {
        int n = 0;
        for (Message m : store) {
            if (unread.contains(m.getMessageId()) && userId != null && userId.equals(m.getTargetId())
                    && Arrays.asList(types).contains(m.getConversationType())) n++;
        }
        return n;
    }

    public void clearMessagesUnreadStatus(Conversation.ConversationType type, String targetId) {
        boolean changed = false;
        for (Message m : store) {
            if (m.getConversationType() == type && userId != null && userId.equals(m.getTargetId())
                    && m.getSenderUserId().equals(targetId)) changed |= unread.remove(m.getMessageId());
        }
        if (changed) notifyChanged();
    }

    /** For the kit's views and observers: run on every change of the store or the connection. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public void notifyChanged() {
        for (Runnable r : new ArrayList<>(changeListeners)) r.run();
    }

    private void put(Message m) {
        MessageTag tag = m.getContent().getClass().getAnnotation(MessageTag.class);
        int flag = tag == null ? MessageTag.ISCOUNTED : tag.flag();
        m.setMessageId(nextId++);
        m.setSentTime(System.currentTimeMillis());
        if ((flag & MessageTag.ISPERSISTED) != 0) store.add(m);
        if (flag == MessageTag.ISCOUNTED && !m.getSenderUserId().equals(m.getTargetId())) unread.add(m.getMessageId());
        if (userId != null && userId.equals(m.getTargetId()) && receiveListener != null) receiveListener.onReceived(m, 0);
        if ((flag & MessageTag.ISPERSISTED) != 0) notifyChanged();
    }

    private static boolean isBetween(Message m, String a, String b) {
        String from = m.getSenderUserId(), to = m.getTargetId();
        return a != null && b != null && ((a.equals(from) && b.equals(to)) || (b.equals(from) && a.equals(to)));
    }

    private void setStatus(ConnectionStatusListener.ConnectionStatus s) {
        status = s;
        if (statusListener != null) statusListener.onChanged(s);
    }

    private static void post(Runnable r) {
        new Handler(Looper.getMainLooper()).post(r);
    }

    // ------------------------------------------------------------------ callback types

    public abstract static class ConnectCallback {
        public abstract void onTokenIncorrect();

        public abstract void onSuccess(String userId);

        public abstract void onError(ErrorCode errorCode);
    }

    public interface SendMessageCallback {
        void onSuccess(Message message);

        void onError(Message message, ErrorCode errorCode);
    }

    public interface OnReceiveMessageListener {
        /** left: how many more are queued (always 0 in process). */
        boolean onReceived(Message message, int left);
    }

    public interface ConnectionStatusListener {
        enum ConnectionStatus { CONNECTED, CONNECTING, DISCONNECTED, KICKED_OFFLINE_BY_OTHER_CLIENT }

        void onChanged(ConnectionStatus status);
    }

    public enum ErrorCode {
        NOT_CONNECTED(30001, "not connected");

        private final int value;
        private final String message;

        ErrorCode(int value, String message) {
            this.value = value;
            this.message = message;
        }

        public int getValue() {
            return value;
        }

        public String getMessage() {
            return message;
        }
    }
}
