/*
 * Gives an OrderTimeActivity its presenter through Dagger's MembersInjector contract. create wraps
 * a Provider of OrderOpPresenter, and injectMembers takes one presenter from it and passes it to
 * the base-activity injector, which assigns mPresenter.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.OrderOpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderTimeActivity_MembersInjector implements MembersInjector<OrderTimeActivity> {
  private final Provider<OrderOpPresenter> mPresenterProvider;

  public OrderTimeActivity_MembersInjector(Provider<OrderOpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderTimeActivity> create(
      Provider<OrderOpPresenter> mPresenterProvider) {
    return new OrderTimeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderTimeActivity instance) {
    // A new get() is made on each call, so the provider's scope decides whether presenter
    // instances are shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
