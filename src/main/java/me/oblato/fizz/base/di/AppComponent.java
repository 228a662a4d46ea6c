/*
 * Declares the injection graph's entry points: rongChatManager returns the chat manager, and each
 * inject overload fills the dependencies of one target type. The targets are presenters, message
 * types, activities, a service and the error handler. AppComponentImpl implements every method by
 * forwarding to one injector per type, and ComponentHolder hands out the instance. A caller passes
 * an object it has already constructed, and its injected members are filled only by that call.
 */
package me.oblato.fizz.base.di;

import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.presentation.account.MoneyHistoryPresenter;
import me.oblato.fizz.presentation.account.WalletPresenter;
import me.oblato.fizz.presentation.account.WithdrawPresenter;
import me.oblato.fizz.presentation.discover.DiscoverPresenter;
import me.oblato.fizz.presentation.discover.PlayActivity;
import me.oblato.fizz.presentation.discover.UploadVideoService;
import me.oblato.fizz.presentation.main.HomePresenter;
import me.oblato.fizz.presentation.main.MainActivity;
import me.oblato.fizz.presentation.message.ChatActivity;
import me.oblato.fizz.presentation.order.OrderCreatePresenter;
import me.oblato.fizz.presentation.order.OrderDetailPresenter;
import me.oblato.fizz.presentation.order.OrderEvaluatePresenter;
import me.oblato.fizz.presentation.order.OrderListItemPresenter;
import me.oblato.fizz.presentation.order.OrderListPresenter;
import me.oblato.fizz.presentation.order.OrderPayPresenter;
import me.oblato.fizz.presentation.order.OrderRefundPresenter;
import me.oblato.fizz.presentation.order.OrderRefusePresenter;
import me.oblato.fizz.presentation.skill.SkillApplyPresenter;
import me.oblato.fizz.presentation.skill.SkillClassifyPresenter;
import me.oblato.fizz.presentation.skill.SkillDetailPresenter;
import me.oblato.fizz.presentation.skill.SkillListPresenter;
import me.oblato.fizz.presentation.skill.SkillRefusePresenter;
import me.oblato.fizz.presentation.skill.SkillSettingPresenter;
import me.oblato.fizz.presentation.user.CodeVerifyPresenter;
import me.oblato.fizz.presentation.user.LoginPresenter;
import me.oblato.fizz.presentation.user.MinePresenter;
import me.oblato.fizz.presentation.user.UserCollectPresenter;
import me.oblato.fizz.presentation.user.UserDetailEditPresenter;
import me.oblato.fizz.presentation.user.UserDetailPresenter;
import me.oblato.fizz.presentation.user.UserInfoEditPresenter;
import me.oblato.fizz.presentation.user.UserMinePresenter;
import me.oblato.fizz.presentation.user.UserReportPresenter;
import me.oblato.fizz.presentation.user.UserShareContentPresenter;
import me.oblato.fizz.rong.OrderMessage;
import me.oblato.fizz.rong.SystemMessage;

public interface AppComponent {

    /** The IM session (one per component); the application creates it at start. */
    RongChatManager rongChatManager();

    /**
     * The implementation injects OrderMessage and SystemMessage from the Gson provider alone.
     */
    void inject(OrderMessage orderMessage);

    /**
     * Java picks the overload by the argument's static type at compile time, so a subclass
     * reference declared as one of these types gets that type's injector.
     */
    void inject(MoneyHistoryPresenter presenter);

    void inject(WalletPresenter walletPresenter);

    void inject(WithdrawPresenter withdrawPresenter);

    /**
     * In the implementation, ErrorHandlingTransformer.ErrorHandler is injected with the
     * AccountManager provider only.
     */
    void inject(ErrorHandlingTransformer.ErrorHandler errorHandler);

    void inject(DiscoverPresenter discoverPresenter);

    /**
     * Android constructs activities and services itself, not through this graph, so their members
     * can only be filled after creation by calls such as this one and the MainActivity and
     * ChatActivity overloads.
     */
    void inject(PlayActivity discoverActivity);

    void inject(UploadVideoService discoverPresenter);

    void inject(HomePresenter homePresenter);

    /**
     * MainActivity's injector takes five providers, the most of any target here: AccountManager,
     * RemoteRepository, RongChatManager, DatabaseHelper and PreferenceStore.
     */
    void inject(MainActivity mainActivity);

    void inject(ChatActivity chatActivity);

    void inject(UserReportPresenter chatActivity);

    /**
     * Each of the eight order presenters is injected with the OrderOperations provider built by
     * CacheStoreFactory.
     */
    void inject(OrderCreatePresenter presenter);

    void inject(OrderListPresenter orderListPresenter);

    void inject(OrderListItemPresenter orderListItemPresenter);

    void inject(OrderDetailPresenter orderDetailPresenter);

    void inject(OrderEvaluatePresenter orderEvaluatePresenter);

    void inject(OrderRefundPresenter orderRefundPresenter);

    void inject(OrderRefusePresenter orderRefusePresenter);

    void inject(OrderPayPresenter orderPayPresenter);

    /**
     * Each of the six skill presenters receives the RemoteRepository provider built by
     * SyncServiceFactory.
     */
    void inject(SkillApplyPresenter skillApplyPresenter);

    void inject(SkillClassifyPresenter skillClassifyPresenter);

    void inject(SkillListPresenter skillListPresenter);

    void inject(SkillDetailPresenter skillDetailPresenter);

    void inject(SkillRefusePresenter skillRefusePresenter);

    void inject(SkillSettingPresenter skillSettingPresenter);

    void inject(SystemMessage systemMessage);

    /**
     * Login and code verification get only the AccountManager provider.
     */
    void inject(LoginPresenter loginPresenter);

    void inject(CodeVerifyPresenter codeVerifyPresenter);

    void inject(MinePresenter minePresenter);

    void inject(UserMinePresenter minePresenter);

    void inject(UserInfoEditPresenter userInfoEditPresenter);

    void inject(UserDetailEditPresenter userDetailEditPresenter);

    void inject(UserDetailPresenter userDetailPresenter);

    void inject(UserShareContentPresenter userShareContentPresenter);

    void inject(UserCollectPresenter userCollectPresenter);

}
