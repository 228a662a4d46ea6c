/*
 * Implements AppComponent. Each instance wires, once, a set of provider fields built by factory
 * classes from an AppModule and an AppContextHolder, then member injectors built from those
 * providers. The private constructor runs initialize, which assigns providers in dependency order
 * because each factory gets the provider fields' values at the moment it is called. Each inject
 * overload forwards its argument to the matching injector's a method, and rongChatManager reads
 * the RongChatManager provider. Instances come from create() or Builder.build(), which supplies
 * default modules, and each build makes an independent graph.
 */
package me.oblato.fizz.base.di;

import android.content.Context;

import b.a_2;
import c.y;

import com.google.gson.Gson;
import com.h.a.e.k;

import me.oblato.fizz.api.AccountManager;
import me.oblato.fizz.api.FileUploader;
import me.oblato.fizz.api.FizzService;
import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.api.RemoteRepository;
import me.oblato.fizz.api.RongChatManager;
import me.oblato.fizz.di.ApiClientFactory;
import me.oblato.fizz.di.ApiService;
import me.oblato.fizz.di.AppModule;
import me.oblato.fizz.di.CacheManagerFactory;
import me.oblato.fizz.di.CacheStoreFactory;
import me.oblato.fizz.di.ContactServiceFactory;
import me.oblato.fizz.di.CookieStoreFactory;
import me.oblato.fizz.di.DatabaseHelperFactory;
import me.oblato.fizz.di.ErrorHandlerMembersInjector;
import me.oblato.fizz.di.ErrorHandlingTransformer;
import me.oblato.fizz.di.GsonFactory;
import me.oblato.fizz.di.ImageLoaderFactory;
import me.oblato.fizz.di.OkHttpClientFactory;
import me.oblato.fizz.di.RepositoryFactory;
import me.oblato.fizz.di.RetrofitFactory;
import me.oblato.fizz.di.SyncServiceFactory;
import me.oblato.fizz.di.UserManagerFactory;
import me.oblato.fizz.database.DatabaseHelper;
import me.oblato.fizz.database.PreferenceStore;
import me.oblato.fizz.base.AppContextHolder;
import me.oblato.fizz.base.AppContextProvider;
import me.oblato.fizz.presentation.account.MoneyHistoryPresenter;
import me.oblato.fizz.presentation.account.MoneyHistoryPresenterInjector;
import me.oblato.fizz.presentation.account.WalletPresenter;
import me.oblato.fizz.presentation.account.WalletPresenterInjector;
import me.oblato.fizz.presentation.account.WithdrawPresenter;
import me.oblato.fizz.presentation.account.WithdrawPresenterInjector;
import me.oblato.fizz.presentation.discover.DiscoverPresenter;
import me.oblato.fizz.presentation.discover.DiscoverPresenterMembersInjector;
import me.oblato.fizz.presentation.discover.PlayActivity;
import me.oblato.fizz.presentation.discover.PlayActivityMembersInjector;
import me.oblato.fizz.presentation.discover.UploadVideoService;
import me.oblato.fizz.presentation.discover.UploadVideoServiceMembersInjector;
import me.oblato.fizz.presentation.main.HomePresenter;
import me.oblato.fizz.presentation.main.HomePresenter_MembersInjector;
import me.oblato.fizz.presentation.main.MainActivity;
import me.oblato.fizz.presentation.main.MainActivity_MembersInjector;
import me.oblato.fizz.presentation.message.ChatActivity;
import me.oblato.fizz.presentation.message.ChatActivityMembersInjector;
import me.oblato.fizz.presentation.order.OrderCreatePresenter;
import me.oblato.fizz.presentation.order.OrderCreatePresenterMembersInjector;
import me.oblato.fizz.presentation.order.OrderDetailPresenter;
import me.oblato.fizz.presentation.order.OrderDetailPresenterMembersInjector;
import me.oblato.fizz.presentation.order.OrderEvaluatePresenter;
import me.oblato.fizz.presentation.order.OrderEvaluatePresenterMembersInjector;
import me.oblato.fizz.presentation.order.OrderListItemPresenter;
import me.oblato.fizz.presentation.order.OrderListItemPresenterMembersInjector;
import me.oblato.fizz.presentation.order.OrderListPresenter;
import me.oblato.fizz.presentation.order.OrderListPresenterMembersInjector;
import me.oblato.fizz.presentation.order.OrderPayPresenter;
import me.oblato.fizz.presentation.order.OrderPayPresenterMembersInjector;
import me.oblato.fizz.presentation.order.OrderRefundPresenter;
import me.oblato.fizz.presentation.order.OrderRefundPresenterMembersInjector;
import me.oblato.fizz.presentation.order.OrderRefusePresenter;
import me.oblato.fizz.presentation.order.OrderRefusePresenterMembersInjector;
import me.oblato.fizz.presentation.skill.SkillApplyPresenter;
import me.oblato.fizz.presentation.skill.SkillApplyPresenterInjector;
import me.oblato.fizz.presentation.skill.SkillClassifyPresenter;
import me.oblato.fizz.presentation.skill.SkillClassifyPresenterInjector;
import me.oblato.fizz.presentation.skill.SkillDetailMembersInjector;
import me.oblato.fizz.presentation.skill.SkillDetailPresenter;
import me.oblato.fizz.presentation.skill.SkillListPresenter;
import me.oblato.fizz.presentation.skill.SkillListPresenterInjector;
import me.oblato.fizz.presentation.skill.SkillRefusePresenter;
import me.oblato.fizz.presentation.skill.SkillRefusePresenterInjector;
import me.oblato.fizz.presentation.skill.SkillSettingPresenter;
import me.oblato.fizz.presentation.skill.SkillSettingPresenterInjector;
import me.oblato.fizz.presentation.user.CodeVerifyPresenter;
import me.oblato.fizz.presentation.user.CodeVerifyPresenterInjector;
import me.oblato.fizz.presentation.user.LoginPresenter;
import me.oblato.fizz.presentation.user.LoginPresenterInjector;
import me.oblato.fizz.presentation.user.MinePresenter;
import me.oblato.fizz.presentation.user.MinePresenterInjector;
import me.oblato.fizz.presentation.user.UserCollectPresenter;
import me.oblato.fizz.presentation.user.UserCollectPresenterInjector;
import me.oblato.fizz.presentation.user.UserDetailEditPresenter;
import me.oblato.fizz.presentation.user.UserDetailEditPresenterMembersInjector;
import me.oblato.fizz.presentation.user.UserDetailPresenter;
import me.oblato.fizz.presentation.user.UserDetailPresenterInjector;
import me.oblato.fizz.presentation.user.UserInfoEditPresenter;
import me.oblato.fizz.presentation.user.UserInfoEditPresenterInjector;
import me.oblato.fizz.presentation.user.UserMinePresenter;
import me.oblato.fizz.presentation.user.UserMinePresenterInjector;
import me.oblato.fizz.presentation.user.UserReportPresenter;
import me.oblato.fizz.presentation.user.UserReportPresenterInjector;
import me.oblato.fizz.presentation.user.UserShareContentPresenter;
import me.oblato.fizz.presentation.user.UserShareContentPresenterInjector;
import me.oblato.fizz.rong.OrderMessage;
import me.oblato.fizz.rong.OrderMessageInjector;
import me.oblato.fizz.rong.SystemMessage;
import me.oblato.fizz.rong.SystemMessageInjector;

public final class AppComponentImpl implements AppComponent {

  /**
   * There is one injector field per inject overload, and each is called through a(instance) by the
   * matching method below.
   */
  private a_2<SkillListPresenter> skillListPresenterMembersInjector;
  private a_2<SkillApplyPresenter> skillApplyPresenterMembersInjector;
  private a_2<DiscoverPresenter> discoverPresenterMembersInjector;
  private a_2<SkillDetailPresenter> skillDetailPresenterMembersInjector;
  private a_2<SkillSettingPresenter> skillSettingPresenterMembersInjector;
  private a_2<WalletPresenter> walletPresenterMembersInjector;
  /**
   * Holds OrderOperations from CacheStoreFactory; it is declared here but assigned late in
   * initialize, just before the first injector that reads it.
   */
  private javax.a.a_2<OrderOperations> provideOrderRepositoryProvider;
  private a_2<OrderCreatePresenter> orderCreatePresenterMembersInjector;
  private a_2<UserReportPresenter> userReportPresenterMembersInjector;
  private a_2<OrderListPresenter> orderListPresenterMembersInjector;
  private a_2<OrderDetailPresenter> orderDetailPresenterMembersInjector;
  private a_2<OrderListItemPresenter> orderListItemPresenterMembersInjector;
  private a_2<OrderPayPresenter> orderPayPresenterMembersInjector;
  private a_2<MoneyHistoryPresenter> moneyHistoryPresenterMembersInjector;
  private a_2<WithdrawPresenter> withdrawPresenterMembersInjector;
  private a_2<ChatActivity> chatActivityMembersInjector;
  private a_2<OrderEvaluatePresenter> orderEvaluatePresenterMembersInjector;
  private a_2<OrderRefusePresenter> orderRefusePresenterMembersInjector;
  private a_2<OrderRefundPresenter> orderRefundPresenterMembersInjector;
  private a_2<ErrorHandlingTransformer.ErrorHandler> errorHandlerMembersInjector;
  private a_2<SkillRefusePresenter> skillRefusePresenterMembersInjector;
  private a_2<OrderMessage> orderMessageMembersInjector;
  private a_2<UserShareContentPresenter> userShareContentPresenterMembersInjector;
  private a_2<SystemMessage> systemMessageMembersInjector;
  private a_2<PlayActivity> playActivityMembersInjector;
  /**
   * These two feed RetrofitFactory, which yields the ApiService provider that six later factories
   * take.
   */
  private javax.a.a_2<y> provideOkHttpClientProvider;
  private javax.a.a_2<Gson> provideGsonProvider;
  private javax.a.a_2<ApiService> provideApiProvider;
  private javax.a.a_2<Context> contextProvider;
  private javax.a.a_2<com.i.a_2> apiCacheProvider;
  /**
   * Holds AccountManager from ApiClientFactory; it is passed to nineteen injectors, more than any
   * other provider, and also to UserManagerFactory.
   */
  private javax.a.a_2<AccountManager> repositoryProvider;
  private a_2<LoginPresenter> loginPresenterMembersInjector;
  private a_2<UserCollectPresenter> collectPresenterMembersInjector;
  private javax.a.a_2<k> cookieStoreProvider;
  /**
   * Holds FileUploader from ContactServiceFactory, built from the ApiService provider and the
   * cookie store provider.
   */
  private javax.a.a_2<FileUploader> provideContactServiceProvider;
  /**
   * Holds FizzService from RepositoryFactory.
   */
  private javax.a.a_2<FizzService> orderServiceProvider;
  private javax.a.a_2<DatabaseHelper> provideDatabaseHelperProvider;
  private a_2<UploadVideoService> uploadVideoServiceMembersInjector;
  private a_2<UserInfoEditPresenter> userInfoEditPresenterMembersInjector;
  /**
   * Holds RongChatManager from UserManagerFactory; rongChatManager() returns this provider's a(),
   * and six injectors take it as well.
   */
  private javax.a.a_2<RongChatManager> provideUserManagerProvider;
  private a_2<MinePresenter> minePresenterMembersInjector;
  /**
   * Holds RemoteRepository from SyncServiceFactory.
   */
  private javax.a.a_2<RemoteRepository> skillServiceProvider;
  /**
   * Holds PreferenceStore from CacheManagerFactory.
   */
  private javax.a.a_2<PreferenceStore> cacheManagerProvider;
  private a_2<MainActivity> mainActivityMembersInjector;
  private a_2<UserDetailPresenter> userDetailPresenterMembersInjector;
  private a_2<CodeVerifyPresenter> codeVerifyPresenterMembersInjector;
  private a_2<UserDetailEditPresenter> userDetailEditPresenterMembersInjector;
  private a_2<UserMinePresenter> userMinePresenterMembersInjector;
  private a_2<SkillClassifyPresenter> skillClassifyPresenterMembersInjector;
  private a_2<HomePresenter> homePresenterMembersInjector;

  private AppComponentImpl(Builder builder) {
    // The only caller is Builder.build, which passes itself, so builder is non-null here; the
    // assert runs only when assertions are enabled.
    assert builder != null;
    initialize(builder);
  }

  public static AppComponent create() {
    // Every call builds a complete new graph; ComponentHolder calls this only while its stored
    // component is null.
    return new Builder().build();
  }

  /**
   * Runs once, from the constructor, and assigns each of the fifty fields above exactly once, so
   * none is null after construction returns.
   */
  private void initialize(final Builder builder) {
    // Every provider field is stored as the result of b.a.a_2.a applied to a factory's create
    // result, while most injector fields are wrapped with w instead.
    this.provideOkHttpClientProvider =
        b.a.a_2.a(OkHttpClientFactory.create(builder.apiModule));
    this.provideGsonProvider = b.a.a_2.a(GsonFactory.create(builder.apiModule));
    // Must stay below the two assignments above: create receives the fields' current values, so
    // moving it earlier would pass null providers.
    this.provideApiProvider =
        b.a.a_2.a(
            RetrofitFactory.create(builder.apiModule, provideOkHttpClientProvider, provideGsonProvider));
    // The only provider built from the AppContextHolder module; every other factory call in this
    // method takes the AppModule.
    this.contextProvider = b.a.a_2.a(AppContextProvider.create(builder.baseModule));
    this.apiCacheProvider =
        b.a.a_2.a(ImageLoaderFactory.create(builder.apiModule, contextProvider));
    // ApiClientFactory takes four earlier providers (ApiService, Context, Gson and the com.i.a_2
    // one), so it must stay below all of them. The login and collect injectors right after it
    // depend on its result.
    this.repositoryProvider =
        b.a.a_2.a(
            ApiClientFactory.create(
                builder.apiModule,
                provideApiProvider,
                contextProvider,
                provideGsonProvider,
                apiCacheProvider));
    this.loginPresenterMembersInjector = w(LoginPresenterInjector.create(repositoryProvider));
    this.collectPresenterMembersInjector = w(UserCollectPresenterInjector.create(repositoryProvider));
    // The cookie store provider is read only by ContactServiceFactory in the next statement.
    this.cookieStoreProvider = b.a.a_2.a(CookieStoreFactory.create(builder.apiModule));
    this.provideContactServiceProvider =
        b.a.a_2.a(
            ContactServiceFactory.create(
                builder.apiModule, provideApiProvider, cookieStoreProvider));
    // FizzService is built from ApiService and Gson and feeds seven injectors, from upload-video
    // and home to user report and play.
    this.orderServiceProvider =
        b.a.a_2.a(
            RepositoryFactory.create(builder.apiModule, provideApiProvider, provideGsonProvider));
    // DatabaseHelper needs only the context; its users are the upload-video and MainActivity
    // injectors.
    this.provideDatabaseHelperProvider =
        b.a.a_2.a(DatabaseHelperFactory.create(builder.apiModule, contextProvider));
    // Takes FileUploader, FizzService and DatabaseHelper, so all three assignments above must come
    // first.
    this.uploadVideoServiceMembersInjector =
        w(UploadVideoServiceMembersInjector.create(
            provideContactServiceProvider, orderServiceProvider, provideDatabaseHelperProvider));
    this.userInfoEditPresenterMembersInjector =
        w(UserInfoEditPresenterInjector.create(repositoryProvider, provideContactServiceProvider));
    // Depends on repositoryProvider, so it must stay after the ApiClientFactory call;
    // MinePresenter's injector right below reads it.
    this.provideUserManagerProvider =
        b.a.a_2.a(
            UserManagerFactory.create(
                builder.apiModule, contextProvider, provideApiProvider, repositoryProvider));
    this.minePresenterMembersInjector =
        w(MinePresenterInjector.create(
            repositoryProvider, apiCacheProvider, provideUserManagerProvider));
    // Takes the same ApiService, Context and Gson inputs as CacheStoreFactory further down, but
    // the two produce different types: RemoteRepository here, OrderOperations there.
    this.skillServiceProvider =
        b.a.a_2.a(
            SyncServiceFactory.create(
                builder.apiModule, provideApiProvider, contextProvider, provideGsonProvider));
    // PreferenceStore needs only the context; it goes to MainActivity, skill classify, apply and
    // setting, and order evaluation.
    this.cacheManagerProvider =
        b.a.a_2.a(CacheManagerFactory.create(builder.apiModule, contextProvider));
    // Its five providers are all assigned by this point, PreferenceStore last, just above, so this
    // is the earliest place it can be built.
    this.mainActivityMembersInjector =
        w(MainActivity_MembersInjector.create(
            repositoryProvider,
            skillServiceProvider,
            provideUserManagerProvider,
            provideDatabaseHelperProvider,
            cacheManagerProvider));
    this.userDetailPresenterMembersInjector =
        w(UserDetailPresenterInjector.create(
            repositoryProvider, provideUserManagerProvider, orderServiceProvider));
    this.codeVerifyPresenterMembersInjector = w(CodeVerifyPresenterInjector.create(repositoryProvider));
    this.userDetailEditPresenterMembersInjector =
        w(UserDetailEditPresenterMembersInjector.create(
            repositoryProvider, provideContactServiceProvider));
    this.userMinePresenterMembersInjector =
        w(UserMinePresenterInjector.create(repositoryProvider, orderServiceProvider));
    this.skillClassifyPresenterMembersInjector =
        w(SkillClassifyPresenterInjector.create(skillServiceProvider, cacheManagerProvider));
    this.homePresenterMembersInjector =
        w(HomePresenter_MembersInjector.create(orderServiceProvider, repositoryProvider));
    this.skillListPresenterMembersInjector =
        w(SkillListPresenterInjector.create(skillServiceProvider));
    this.skillApplyPresenterMembersInjector =
        w(SkillApplyPresenterInjector.create(
            skillServiceProvider, provideContactServiceProvider, cacheManagerProvider));
    this.discoverPresenterMembersInjector =
        w(DiscoverPresenterMembersInjector.create(orderServiceProvider, repositoryProvider));
    // Stored without w, as are the wallet, money-history and withdraw injectors, so those create
    // results are assigned straight to their a_2 fields.
    this.skillDetailPresenterMembersInjector =
        SkillDetailMembersInjector.create(
            skillServiceProvider, provideUserManagerProvider, repositoryProvider);
    this.skillSettingPresenterMembersInjector =
        w(SkillSettingPresenterInjector.create(skillServiceProvider, cacheManagerProvider));
    this.walletPresenterMembersInjector = WalletPresenterInjector.create(repositoryProvider);
    // Assigned here, after the providers CacheStoreFactory takes and before all eight order
    // injectors that read it; moving it below them would hand them null.
    this.provideOrderRepositoryProvider =
        b.a.a_2.a(
            CacheStoreFactory.create(
                builder.apiModule, provideApiProvider, contextProvider, provideGsonProvider));
    this.orderCreatePresenterMembersInjector =
        w(OrderCreatePresenterMembersInjector.create(repositoryProvider, provideOrderRepositoryProvider));
    this.userReportPresenterMembersInjector =
        w(UserReportPresenterInjector.create(orderServiceProvider, provideContactServiceProvider));
    this.orderListPresenterMembersInjector =
        w(OrderListPresenterMembersInjector.create(provideOrderRepositoryProvider));
    this.orderDetailPresenterMembersInjector =
        w(OrderDetailPresenterMembersInjector.create(
            provideOrderRepositoryProvider, provideUserManagerProvider));
    this.orderListItemPresenterMembersInjector =
        w(OrderListItemPresenterMembersInjector.create(provideOrderRepositoryProvider));
    this.orderPayPresenterMembersInjector =
        w(OrderPayPresenterMembersInjector.create(provideOrderRepositoryProvider));
    this.moneyHistoryPresenterMembersInjector =
        MoneyHistoryPresenterInjector.create(repositoryProvider);
    this.withdrawPresenterMembersInjector = WithdrawPresenterInjector.create(repositoryProvider);
    this.chatActivityMembersInjector =
        w(ChatActivityMembersInjector.create(repositoryProvider, skillServiceProvider));
    this.orderEvaluatePresenterMembersInjector =
        w(OrderEvaluatePresenterMembersInjector.create(
            provideUserManagerProvider, provideOrderRepositoryProvider, cacheManagerProvider));
    this.orderRefusePresenterMembersInjector =
        w(OrderRefusePresenterMembersInjector.create(provideOrderRepositoryProvider));
    this.orderRefundPresenterMembersInjector =
        w(OrderRefundPresenterMembersInjector.create(provideOrderRepositoryProvider));
    this.errorHandlerMembersInjector = w(ErrorHandlerMembersInjector.create(repositoryProvider));
    this.skillRefusePresenterMembersInjector =
        w(SkillRefusePresenterInjector.create(skillServiceProvider));
    this.orderMessageMembersInjector = w(OrderMessageInjector.create(provideGsonProvider));
    this.userShareContentPresenterMembersInjector =
        w(UserShareContentPresenterInjector.create(repositoryProvider));
    this.systemMessageMembersInjector = w(SystemMessageInjector.create(provideGsonProvider));
    // Nothing in initialize reads an injector field, so injector assignments can be reordered
    // among themselves as long as each stays below the providers it takes.
    this.playActivityMembersInjector = w(PlayActivityMembersInjector.create(orderServiceProvider));
  }

  /** The injectors are dagger.MembersInjector; the fields hold Dagger's obfuscated b.a_2. */
  private static <T> a_2<T> w(final dagger.MembersInjector<T> injector) {
    // The anonymous class captures injector, and each a(instance) call runs injectMembers again,
    // so injecting the same object twice repeats the assignments.
    return new a_2<T>() {
      @Override
      public void a(T instance) {
        injector.injectMembers(instance);
      }
    };
  }

  @Override
  public void inject(ErrorHandlingTransformer.ErrorHandler errorHandler) {
    // The argument is passed through unchanged; no check is made here before the injector sees it.
    errorHandlerMembersInjector.a(errorHandler);
  }

  @Override
  public void inject(
      MoneyHistoryPresenter moneyHistoryPresenterMembersInjector) {
    // The parameter shares the field's name, so this. is what selects the injector field; the same
    // shadowing holds in each later inject overload.
    this.moneyHistoryPresenterMembersInjector.a(moneyHistoryPresenterMembersInjector);
  }

  @Override
  public void inject(WalletPresenter walletPresenterMembersInjector) {
    this.walletPresenterMembersInjector.a(walletPresenterMembersInjector);
  }

  @Override
  public void inject(WithdrawPresenter withdrawPresenterMembersInjector) {
    this.withdrawPresenterMembersInjector.a(withdrawPresenterMembersInjector);
  }

  @Override
  public void inject(DiscoverPresenter discoverPresenterMembersInjector) {
    this.discoverPresenterMembersInjector.a(discoverPresenterMembersInjector);
  }

  @Override
  public void inject(PlayActivity playActivityMembersInjector) {
    this.playActivityMembersInjector.a(playActivityMembersInjector);
  }

  @Override
  public void inject(UploadVideoService uploadVideoServiceMembersInjector) {
    this.uploadVideoServiceMembersInjector.a(uploadVideoServiceMembersInjector);
  }

  @Override
  public void inject(HomePresenter homePresenterMembersInjector) {
    this.homePresenterMembersInjector.a(homePresenterMembersInjector);
  }

  @Override
  public RongChatManager rongChatManager() {
    // Reads the same provider field that six injectors receive, so callers of this method and the
    // injected objects draw from one provider.
    return provideUserManagerProvider.a();
  }

  @Override
  public void inject(MainActivity mainActivityMembersInjector) {
    this.mainActivityMembersInjector.a(mainActivityMembersInjector);
  }

  @Override
  public void inject(ChatActivity chatActivityMembersInjector) {
    this.chatActivityMembersInjector.a(chatActivityMembersInjector);
  }

  @Override
  public void inject(OrderCreatePresenter orderCreatePresenterMembersInjector) {
    this.orderCreatePresenterMembersInjector.a(orderCreatePresenterMembersInjector);
  }

  @Override
  public void inject(OrderDetailPresenter orderDetailPresenterMembersInjector) {
    this.orderDetailPresenterMembersInjector.a(orderDetailPresenterMembersInjector);
  }

  @Override
  public void inject(OrderEvaluatePresenter orderEvaluatePresenterMembersInjector) {
    this.orderEvaluatePresenterMembersInjector.a(orderEvaluatePresenterMembersInjector);
  }

  @Override
  public void inject(OrderListItemPresenter orderListItemPresenterMembersInjector) {
    this.orderListItemPresenterMembersInjector.a(orderListItemPresenterMembersInjector);
  }

  @Override
  public void inject(OrderListPresenter orderListPresenterMembersInjector) {
    this.orderListPresenterMembersInjector.a(orderListPresenterMembersInjector);
  }

  @Override
  public void inject(OrderPayPresenter orderPayPresenterMembersInjector) {
    this.orderPayPresenterMembersInjector.a(orderPayPresenterMembersInjector);
  }

  @Override
  public void inject(OrderRefundPresenter orderRefundPresenterMembersInjector) {
    this.orderRefundPresenterMembersInjector.a(orderRefundPresenterMembersInjector);
  }

  @Override
  public void inject(OrderRefusePresenter orderRefusePresenterMembersInjector) {
    this.orderRefusePresenterMembersInjector.a(orderRefusePresenterMembersInjector);
  }

  @Override
  public void inject(SkillApplyPresenter skillApplyPresenterMembersInjector) {
    this.skillApplyPresenterMembersInjector.a(skillApplyPresenterMembersInjector);
  }

  @Override
  public void inject(SkillClassifyPresenter skillClassifyPresenterMembersInjector) {
    this.skillClassifyPresenterMembersInjector.a(skillClassifyPresenterMembersInjector);
  }

  @Override
  public void inject(SkillDetailPresenter skillDetailPresenterMembersInjector) {
    this.skillDetailPresenterMembersInjector.a(skillDetailPresenterMembersInjector);
  }

  @Override
  public void inject(SkillListPresenter skillListPresenterMembersInjector) {
    this.skillListPresenterMembersInjector.a(skillListPresenterMembersInjector);
  }

  @Override
  public void inject(SkillRefusePresenter skillRefusePresenterMembersInjector) {
    this.skillRefusePresenterMembersInjector.a(skillRefusePresenterMembersInjector);
  }

  @Override
  public void inject(SkillSettingPresenter skillSettingPresenterMembersInjector) {
    this.skillSettingPresenterMembersInjector.a(skillSettingPresenterMembersInjector);
  }

  @Override
  public void inject(CodeVerifyPresenter codeVerifyPresenterMembersInjector) {
    this.codeVerifyPresenterMembersInjector.a(codeVerifyPresenterMembersInjector);
  }

  @Override
  public void inject(LoginPresenter loginPresenterMembersInjector) {
    this.loginPresenterMembersInjector.a(loginPresenterMembersInjector);
  }

  @Override
  public void inject(MinePresenter minePresenterMembersInjector) {
    this.minePresenterMembersInjector.a(minePresenterMembersInjector);
  }

  @Override
  public void inject(UserCollectPresenter collectPresenterMembersInjector) {
    this.collectPresenterMembersInjector.a(collectPresenterMembersInjector);
  }

  @Override
  public void inject(
      UserDetailEditPresenter userDetailEditPresenterMembersInjector) {
    this.userDetailEditPresenterMembersInjector.a(userDetailEditPresenterMembersInjector);
  }

  @Override
  public void inject(UserDetailPresenter userDetailPresenterMembersInjector) {
    this.userDetailPresenterMembersInjector.a(userDetailPresenterMembersInjector);
  }

  @Override
  public void inject(UserInfoEditPresenter userInfoEditPresenterMembersInjector) {
    this.userInfoEditPresenterMembersInjector.a(userInfoEditPresenterMembersInjector);
  }

  @Override
  public void inject(UserMinePresenter userMinePresenterMembersInjector) {
    this.userMinePresenterMembersInjector.a(userMinePresenterMembersInjector);
  }

  @Override
  public void inject(UserReportPresenter userReportPresenterMembersInjector) {
    this.userReportPresenterMembersInjector.a(userReportPresenterMembersInjector);
  }

  @Override
  public void inject(UserShareContentPresenter userShareContentPresenterMembersInjector) {
    this.userShareContentPresenterMembersInjector.a(userShareContentPresenterMembersInjector);
  }

  @Override
  public void inject(OrderMessage orderMessageMembersInjector) {
    this.orderMessageMembersInjector.a(orderMessageMembersInjector);
  }

  @Override
  public void inject(SystemMessage systemMessageMembersInjector) {
    this.systemMessageMembersInjector.a(systemMessageMembersInjector);
  }

  /**
   * Both modules start null and nothing here assigns them before build, so build fills in a new
   * AppModule and a new AppContextHolder.
   */
  public static final class Builder {
    private AppModule apiModule;
    private AppContextHolder baseModule;

    private Builder() {}

    public AppComponent build() {
      // Example: create() makes a new Builder, both checks find null, and the constructor then
      // runs initialize against these two fresh modules.
      if (apiModule == null) {
        this.apiModule = new AppModule();
      }
      if (baseModule == null) {
        this.baseModule = new AppContextHolder();
      }
      return new AppComponentImpl(this);
    }
  }
}
