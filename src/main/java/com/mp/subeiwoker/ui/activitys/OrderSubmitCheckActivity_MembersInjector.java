/*
 * Gives an OrderSubmitCheckActivity its presenter through Dagger's MembersInjector contract. The
 * static create method wraps a Provider of OrderOpPresenter, and injectMembers takes one presenter
 * from it and hands it to the shared base-activity injector, which sets the activity's mPresenter.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.OrderOpPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSubmitCheckActivity_MembersInjector implements MembersInjector<OrderSubmitCheckActivity> {
  private final Provider<OrderOpPresenter> mPresenterProvider;

  public OrderSubmitCheckActivity_MembersInjector(Provider<OrderOpPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderSubmitCheckActivity> create(
      Provider<OrderOpPresenter> mPresenterProvider) {
    return new OrderSubmitCheckActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSubmitCheckActivity instance) {
    // get() is called on every injection, so the provider's own scope decides whether separate
    // activity instances end up sharing one presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
