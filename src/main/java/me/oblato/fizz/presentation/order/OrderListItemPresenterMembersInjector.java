/*
 * Dagger MembersInjector that sets OrderListItemPresenter.orderRepository from a single
 * OrderOperations provider. create wraps the constructor, and each injectMembers call fetches a
 * value from the provider again.
 */
package me.oblato.fizz.presentation.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.OrderOperations;

public final class OrderListItemPresenterMembersInjector implements MembersInjector<OrderListItemPresenter>
{
  private final Provider<OrderOperations> apiProvider;

  public OrderListItemPresenterMembersInjector(Provider<OrderOperations> paramProvider)
  {
    assert (paramProvider != null);
    this.apiProvider = paramProvider;
  }

  public static MembersInjector<OrderListItemPresenter> create(Provider<OrderOperations> paramProvider)
  {
    return new OrderListItemPresenterMembersInjector(paramProvider);
  }

  @Override
  public void injectMembers(OrderListItemPresenter paramOrderListItemPresenter)
  {
    // A null presenter fails with NullPointerException and a fixed message before the provider is
    // queried.
    if (paramOrderListItemPresenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramOrderListItemPresenter.orderRepository = apiProvider.get();
  }
}
