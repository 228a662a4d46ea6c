/*
 * Dagger MembersInjector that assigns OrderListPresenter.orderRepository from an OrderOperations
 * provider, calling get() on each injectMembers call. create is a static factory over the
 * constructor.
 */
package me.oblato.fizz.presentation.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.OrderOperations;

public final class OrderListPresenterMembersInjector implements MembersInjector<OrderListPresenter>
{
  private final Provider<OrderOperations> apiProvider;

  public OrderListPresenterMembersInjector(Provider<OrderOperations> paramProvider)
  {
    // This is enforced only when assertions are enabled; with them off, a null provider surfaces
    // later as a NullPointerException in injectMembers.
    assert (paramProvider != null);
    this.apiProvider = paramProvider;
  }

  public static MembersInjector<OrderListPresenter> create(Provider<OrderOperations> paramProvider)
  {
    return new OrderListPresenterMembersInjector(paramProvider);
  }

  @Override
  public void injectMembers(OrderListPresenter paramOrderListPresenter)
  {
    if (paramOrderListPresenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramOrderListPresenter.orderRepository = apiProvider.get();
  }
}
