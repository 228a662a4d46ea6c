/*
 * Dagger MembersInjector for OrderDetailPresenter. injectMembers puts an OrderOperations into
 * orderApi and a RongChatManager into chatLauncher, using the providers passed to create or the
 * constructor. The providers are asked again on every injection, so whether instances are shared
 * depends on their bindings.
 */
package me.oblato.fizz.presentation.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.OrderOperations;

public final class OrderDetailPresenterMembersInjector implements MembersInjector<OrderDetailPresenter> {
  private final Provider<OrderOperations> apiProvider;

  private final Provider<me.oblato.fizz.api.RongChatManager> detailServiceProvider;

  public OrderDetailPresenterMembersInjector(Provider<OrderOperations> paramProvider, Provider<me.oblato.fizz.api.RongChatManager> detailService)
  {
    assert (paramProvider != null);
    this.apiProvider = paramProvider;
    assert (detailService != null);
    this.detailServiceProvider = detailService;
  }

  public static MembersInjector<OrderDetailPresenter> create(Provider<OrderOperations> paramProvider, Provider<me.oblato.fizz.api.RongChatManager> detailService)
  {
    return new OrderDetailPresenterMembersInjector(paramProvider, detailService);
  }

  @Override
  public void injectMembers(OrderDetailPresenter paramOrderDetailPresenter)
  {
    // A null target is rejected with NullPointerException before any provider is touched.
    if (paramOrderDetailPresenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramOrderDetailPresenter.orderApi = apiProvider.get();
    paramOrderDetailPresenter.chatLauncher = detailServiceProvider.get();
  }
}
