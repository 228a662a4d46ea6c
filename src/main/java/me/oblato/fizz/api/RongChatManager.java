package me.oblato.fizz.api;

import a.a.a.a.a.c_2;

import android.app.ActivityManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.orhanobut.logger.Logger;
import com.google.gson.Gson;
import com.jude.a.a.b.d_2;

import io.rong.imkit.RongIM;
import io.rong.imkit.manager.IUnReadMessageObserver;
import io.rong.imkit.model.UIConversation;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Conversation;
import io.rong.imlib.model.Message;
import io.rong.imlib.model.MessageContent;
import io.rong.imlib.model.UserInfo;
import io.rong.message.CommandMessage;

import java.io.IOException;
import java.util.List;

import me.oblato.fizz.R;
import me.oblato.fizz.api.constant.OrderAction;
import me.oblato.fizz.model.Marker;
import me.oblato.fizz.api.model.Contact;
import me.oblato.fizz.api.model.OrderPushData;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.util.ToastUtil;
import me.oblato.fizz.presentation.order.OrderDetailActivity;
import me.oblato.fizz.rong.OrderMessage;
import me.oblato.fizz.rong.OrderMessageProvider;
import me.oblato.fizz.rong.SystemMessage;
import me.oblato.fizz.rong.SystemMessageProvider;

/**
 * Keeps the Rong IM session in step with the current account and turns incoming Rong messages into
 * notifications, account updates and an unread count.
 */
public class RongChatManager {

  public io.a.i.a_2<Integer> unreadCountSubject = io.a.i.a_2.h();

  private Context context;
  private ApiService api;
  private AccountManager accountManager;

  public RongChatManager(
      Context context, ApiService api, AccountManager accountManager) {
    this.context = context;
    this.api = api;
    this.accountManager = accountManager;

    Logger.d((Object) "rong init");

    // RongIM.init runs only when isMainProcess returns true; the calls below run in every process.
    if (isMainProcess(context)) {
      RongIM.init(context);
    }

    //在消息中携带用户信息
    RongIM.getInstance().setMessageAttachedUserInfo(true);

    // A valid account connects and sets the current user; any other account logs out of Rong.
    accountManager.getAccountSubject().d(account -> {
      Logger.d((Object) ("account change " + account));

      if (accountManager.isValidAccount(account)) {
        connect(account.getImToken());

        //设置融云当前用户信息
        RongIM.getInstance().setCurrentUserInfo(new UserInfo(account.getId() + "",account.getName(), Uri.parse(account.getAvatar())));
        // The status listener is registered again on every valid account change.
        registerConnectionStatusListener();
      } else {
        logout();
      }
    });
  }

  /**
   * Command data must parse as OrderPushData. A null result, or a type that OrderAction.fromType
   * does not know, gives no notification.
   */
  private void handleCommandMessage(CommandMessage message) {
    String data = message.getData();

    Gson gson = new Gson();
    OrderPushData pushData = gson.fromJson(data, OrderPushData.class);
    if (pushData != null) {
      OrderAction orderAction = OrderAction.fromType(pushData.getType());
      if (orderAction != null) {
        Intent intent = new Intent(context, OrderDetailActivity.class);
        d_2.a_2 builder = new d_2.a_2();
        builder.c("me.oblato.fizz.presentation.order.OrderDetailActivity");
        builder.a("orderId", com.jude.a.a.a.a_2
            .a(int.class, Integer.valueOf(pushData.getOrderId())));
        builder.a("isClient", com.jude.a.a.a.a_2
            .a(boolean.class, Boolean.valueOf(pushData.getType() >= 100)));
        intent.putExtra("request_data", d_2.a(builder.a().toString()));
        // The order id is the request code, so each notification keeps its own order's extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, pushData.getOrderId(), intent,
            PendingIntent.FLAG_UPDATE_CURRENT);

        c_2.a(context)
            .a()
            .a("新订单消息")
            .b(orderAction.getMessage())
            .a(R.drawable.notification_small_icon)
            .b(R.mipmap.ic_launcher)
            .a(pendingIntent)
            .a(true)
            .c(-1)
            .a()
            .a();
      }
    }
  }

  /**
   * application 初始化应该在主进程初始化，判断当前进程是否为主进程。
   *
   * @param context 上下文参数
   * @return 是否为主进程
   */
  private static boolean isMainProcess(Context context) {
    boolean isMainProcess;
    ActivityManager am =
        ((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE));
    List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
    String mainProcessName = context.getPackageName();
    int myPid = android.os.Process.myPid();
    // Only an entry with this process's pid and exactly the package name (or Rong's push process,
    // "io.rong.push") counts. A process whose name adds a suffix to the package name does not match.
    for (ActivityManager.RunningAppProcessInfo info : processInfos) {
      if (info.pid == myPid && mainProcessName.equals(info.processName)) {
        isMainProcess = true;
        return isMainProcess;
      }

      if (info.pid == myPid && "io.rong.push".equals(info.processName)) {
        isMainProcess = true;
        return isMainProcess;
      }
    }

    isMainProcess = false;
    return isMainProcess;
  }

  private void registerConnectionStatusListener() {
    RongIM.setConnectionStatusListener(connectionStatus -> {
      // Only KICKED_OFFLINE_BY_OTHER_CLIENT is acted on, and only while logged in. Other statuses
      // are ignored.
      switch (connectionStatus) {
        case KICKED_OFFLINE_BY_OTHER_CLIENT:
          if (accountManager.isLoggedIn()) {
            org.greenrobot.eventbus.EventBus.getDefault().post(new Marker());
          }
          break;
      }
    });
  }

  public io.a.b.b_2 observeUnreadCount(io.a.d.d_2<Integer> callback) {
    return unreadCountSubject.d(callback);
  }

  public void logout() {
    RongIM.getInstance().logout();
  }

  public void startPrivateChat(Context context, String targetId, String title) {
    if (accountManager.isLoggedIn()) {
      // Ids are compared as strings, because Rong target ids are strings and the account id is
      // not.
      if ((accountManager.getAccount().getId() + "").equals(targetId)) {
        ToastUtil.showToast(this.context, "您不能与自己聊天");
      } else {
        RongIM.getInstance().startPrivateChat(context, targetId, title);
      }
    } else {
      new com.jude.router.RouteNavigator(context).openLogin();
    }
  }

  public void connect(String token) {
    RongIM.connect(token, new RongIMClient.ConnectCallback() {
      @Override
      public void onTokenIncorrect() {
        // On a rejected token, a new token is fetched and connect runs again.
        Logger.d((Object) "融云Token失效");
        refreshTokenAndConnect();
      }

      @Override
      public void onSuccess(String userId) {
        Logger.d((Object) "融云连接成功");
        // Listeners are registered after each successful connect, not once.
        registerListeners();
      }

      @Override
      public void onError(RongIMClient.ErrorCode errorCode) {
        Logger.d((Object) ("融云连接失败：" + errorCode.getValue() + ":" + errorCode.getMessage()));
      }
    });
  }

  public void registerListeners() {
    // Everything is in one try. An exception at any step skips every later step, including the
    // message type registration at the end.
    try {
      RongIM.setUserInfoProvider((userId) -> {
        Contact contact;
        try {
          contact = fetchUserInfo(userId);
          // A missing contact or an IOException gives null instead of an exception inside the
          // provider.
          if (contact == null) {
            return null;
          }
        } catch (IOException e) {
          return null;
        }

        return new UserInfo(userId, contact.getName(), Uri.parse(contact.getAvatar()));
      }, true);

      RongIM.setOnReceiveMessageListener(new RongIMClient.OnReceiveMessageListener() {
        @Override
        public boolean onReceived(Message message, int i) {
          MessageContent content = message.getContent();
          // Command messages are handled here and return true. System messages and all other
          // content return false.
          if (content instanceof CommandMessage) {
            handleCommandMessage((CommandMessage) content);
            return true;
          } else if (content instanceof SystemMessage) {
            //刷新账户
            if ((((SystemMessage) content).getPushData().getType() == 1)) {
              accountManager.refreshAccount();
            } else if ((((SystemMessage) content).getPushData().getType() == 5)) {
              accountManager.loadAccount()
                  .a(ErrorHandlingTransformer.silentlyWithToast())
                  .d((loadedAccount) -> {
                    if (accountManager.getAccount().getStatus() != loadedAccount.getStatus()) {
                      accountManager.getAccount().setStatus(loadedAccount.getStatus());
                      accountManager.getAccountStream().a_(accountManager.getAccount());
                    }
                  });
            }

            return false;
          }

          return false;
        }
      });

      RongIM.setConversationListBehaviorListener(new RongIM.ConversationListBehaviorListener() {
        @Override
        public boolean onConversationPortraitLongClick(Context context,
            Conversation.ConversationType conversationType, String s) {
          return false;
        }

        @Override
        public boolean onConversationPortraitClick(Context context,
            Conversation.ConversationType conversationType, String s) {
          // Ids that are not numbers stay -1. Only ids above 10 open anything, yet the click
          // always returns true.
          int uid = -1;
          try {
            uid = Integer.parseInt(s);
          } catch (NumberFormatException ignored) {
          }

          if (uid > 10) {
            new com.jude.router.RouteNavigator(context).openUserDetail(uid);
          }
          return true;
        }

        @Override
        public boolean onConversationLongClick(Context context, View view, UIConversation conversation) {
          return false;
        }

        @Override
        public boolean onConversationClick(Context context, View view, UIConversation conversation) {
          return false;
        }
      });

      RongIM.setConversationBehaviorListener(new RongIM.ConversationBehaviorListener() {
        @Override
        public boolean onUserPortraitClick(Context context, Conversation.ConversationType conversationType,
            UserInfo userInfo) {
          int uid = -1;
          try {
            uid = Integer.parseInt(userInfo.getUserId());
          } catch (NumberFormatException ignored) {
          }

          if (uid > 10) {
            new com.jude.router.RouteNavigator(context).openUserDetail(uid);
          }
          return true;
        }

        @Override
        public boolean onUserPortraitLongClick(Context context, Conversation.ConversationType conversationType,
            UserInfo userInfo) {
          return false;
        }

        @Override
        public boolean onMessageClick(Context context, View view, Message message) {
          return false;
        }

        @Override
        public boolean onMessageLongClick(Context context, View view, Message message) {
          return false;
        }

        @Override
        public boolean onMessageLinkClick(Context context, String s) {
          return false;
        }
      });

      // The count covers only PRIVATE and SYSTEM conversations.
      RongIM.getInstance().addUnReadMessageCountChangedObserver(new IUnReadMessageObserver() {
        @Override
        public void onCountChanged(int unreadCount) {
          unreadCountSubject.a_(unreadCount);
        }
      }, Conversation.ConversationType.PRIVATE, Conversation.ConversationType.SYSTEM);

      RongIM.registerMessageType(OrderMessage.class);
      RongIM.registerMessageTemplate(new OrderMessageProvider());
      RongIM.registerMessageType(SystemMessage.class);
      RongIM.registerMessageTemplate(new SystemMessageProvider());
    } catch (Exception e) {
      Logger.e("融云出错");
    }
  }

  public Contact fetchUserInfo(String userId) throws IOException {
    Contact contact = api.getRelationBrief(userId)
        .a()
        .d();
    return contact;
  }

  void refreshTokenAndConnect() {
    api.getRongToken()
        .a(ErrorHandlingTransformer.silently())
        .d(token -> connect(token.getToken()));
  }
}
