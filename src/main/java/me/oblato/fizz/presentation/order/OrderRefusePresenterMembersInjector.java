/*
 * Dagger MembersInjector that sets OrderRefusePresenter.orderRepository from one OrderOperations
 * provider. Each injectMembers call asks the provider again, so whether instances are shared
 * depends on how the OrderOperations binding is scoped.
 */
package me.oblato.fizz.presentation.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.OrderOperations;

public final class OrderRefusePresenterMembersInjector implements MembersInjector<OrderRefusePresenter>
{
  private final Provider<OrderOperations> apiProvider;

  public OrderRefusePresenterMembersInjector(Provider<OrderOperations> paramProvider)
  {
    assert (paramProvider != null);
    this.apiProvider = paramProvider;
  }

  public static MembersInjector<OrderRefusePresenter> create(Provider<OrderOperations> paramProvider)
  {
    return new OrderRefusePresenterMembersInjector(paramProvider);
  }

  @Override
  public void injectMembers(OrderRefusePresenter paramOrderRefusePresenter)
  {
    // A null target is refused with NullPointerException before the provider is queried.
    if (paramOrderRefusePresenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramOrderRefusePresenter.orderRepository = apiProvider.get();
  }
}
