/*
 * Dagger MembersInjector that sets OrderPayPresenter.orderRepository from one OrderOperations
 * provider each time injectMembers runs. create wraps the constructor.
 */
package me.oblato.fizz.presentation.order;

import dagger.MembersInjector;

import javax.inject.Provider;

import me.oblato.fizz.api.OrderOperations;

public final class OrderPayPresenterMembersInjector implements MembersInjector<OrderPayPresenter>
{
  private final Provider<OrderOperations> apiProvider;

  public OrderPayPresenterMembersInjector(Provider<OrderOperations> paramProvider)
  {
    // This check runs only when Java assertions are enabled.
    assert (paramProvider != null);
    this.apiProvider = paramProvider;
  }

  public static MembersInjector<OrderPayPresenter> create(Provider<OrderOperations> paramProvider)
  {
    return new OrderPayPresenterMembersInjector(paramProvider);
  }

  @Override
  public void injectMembers(OrderPayPresenter paramOrderPayPresenter)
  {
    // A null presenter throws NullPointerException with a fixed message and leaves the provider
    // untouched.
    if (paramOrderPayPresenter == null)
      throw new NullPointerException("Cannot inject members into a null reference");
    paramOrderPayPresenter.orderRepository = apiProvider.get();
  }
}
