/*
 * Dagger MembersInjector that assigns OrderRefundPresenter.orderRepository from an OrderOperations
 * provider, calling get() on each injectMembers call. The static create builds the injector around
 * the same provider.
 */
package me.oblato.fizz.presentation.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.OrderOperations;

public final class OrderRefundPresenterMembersInjector implements MembersInjector<OrderRefundPresenter>
{
  private final Provider<OrderOperations> apiProvider;

  public OrderRefundPresenterMembersInjector(Provider<OrderOperations> paramProvider)
  {
    // This is checked only with assertions enabled; otherwise null is stored and the failure
    // appears at get().
    assert (paramProvider != null);
    this.apiProvider = paramProvider;
  }

  public static MembersInjector<OrderRefundPresenter> create(Provider<OrderOperations> paramProvider)
  {
    return new OrderRefundPresenterMembersInjector(paramProvider);
  }

  @Override
  public void injectMembers(OrderRefundPresenter paramOrderRefundPresenter)
  {
    if (paramOrderRefundPresenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramOrderRefundPresenter.orderRepository = apiProvider.get();
  }
}
