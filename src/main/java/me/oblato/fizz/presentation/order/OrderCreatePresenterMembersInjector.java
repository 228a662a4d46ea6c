/*
 * Dagger MembersInjector that fills the injected fields of OrderCreatePresenter. injectMembers
 * puts an AccountManager into userManager and an OrderOperations into orderApi, taking each from
 * its Provider at the moment it runs. create is a static factory with the same argument order as
 * the constructor.
 */
package me.oblato.fizz.presentation.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.OrderOperations;

public final class OrderCreatePresenterMembersInjector implements MembersInjector<OrderCreatePresenter>
{
  private final Provider<OrderOperations> apiProvider;
  private final Provider<me.oblato.fizz.api.AccountManager> orderServiceProvider;

  public OrderCreatePresenterMembersInjector(Provider<me.oblato.fizz.api.AccountManager> orderService, Provider<OrderOperations> paramProvider)
  {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert (orderService != null);
    this.orderServiceProvider = orderService;
    assert (paramProvider != null);
    this.apiProvider = paramProvider;
  }

  public static MembersInjector<OrderCreatePresenter> create(Provider<me.oblato.fizz.api.AccountManager> orderService, Provider<OrderOperations> paramProvider)
  {
    return new OrderCreatePresenterMembersInjector(orderService, paramProvider);
  }

  @Override
  public void injectMembers(OrderCreatePresenter paramOrderCreatePresenter)
  {
    if (paramOrderCreatePresenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramOrderCreatePresenter.userManager = orderServiceProvider.get();
    paramOrderCreatePresenter.orderApi = apiProvider.get();
  }
}
