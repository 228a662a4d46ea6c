/*
 * Dagger MembersInjector that gives OrderEvaluatePresenter three collaborators: shareService from
 * the RongChatManager provider, orderRepository from the OrderOperations provider and
 * labelRepository from the PreferenceStore provider. The constructor and create take these
 * providers in the order userService, paramProvider, skill. injectMembers calls get() on each of
 * them once per injection.
 */
package me.oblato.fizz.presentation.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.OrderOperations;
import me.oblato.fizz.database.PreferenceStore;

public final class OrderEvaluatePresenterMembersInjector implements MembersInjector<OrderEvaluatePresenter>
{
  private final Provider<OrderOperations> apiProvider;
  private final Provider<PreferenceStore> skillProvider;
  private final Provider<me.oblato.fizz.api.RongChatManager> userServiceProvider;

  public OrderEvaluatePresenterMembersInjector(Provider<me.oblato.fizz.api.RongChatManager> userService, Provider<OrderOperations> paramProvider, Provider<PreferenceStore> skill)
  {
    // These asserts are checked only when assertions are enabled; with them off, a null provider
    // is accepted here.
    assert (userService != null);
    this.userServiceProvider = userService;
    assert (paramProvider != null);
    this.apiProvider = paramProvider;
    assert (skill != null);
    this.skillProvider = skill;
  }

  public static MembersInjector<OrderEvaluatePresenter> create(Provider<me.oblato.fizz.api.RongChatManager> userService, Provider<OrderOperations> paramProvider, Provider<PreferenceStore> skill)
  {
    return new OrderEvaluatePresenterMembersInjector(userService, paramProvider, skill);
  }

  @Override
  public void injectMembers(OrderEvaluatePresenter paramOrderEvaluatePresenter)
  {
    // A null presenter is rejected before any get(), so no provider is queried for a failed
    // injection.
    if (paramOrderEvaluatePresenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramOrderEvaluatePresenter.shareService = userServiceProvider.get();
    paramOrderEvaluatePresenter.orderRepository = apiProvider.get();
    paramOrderEvaluatePresenter.labelRepository = skillProvider.get();
  }
}
