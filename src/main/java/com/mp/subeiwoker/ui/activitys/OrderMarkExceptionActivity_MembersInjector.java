/*
 * Hands the activity its presenter: injectMembers takes one from the provider and stores it
 * through the base activity's injector. create is a static factory for the same object the
 * constructor builds.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.OrderMarkExceptionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderMarkExceptionActivity_MembersInjector
    implements MembersInjector<OrderMarkExceptionActivity> {
  private final Provider<OrderMarkExceptionPresenter> mPresenterProvider;

  public OrderMarkExceptionActivity_MembersInjector(Provider<OrderMarkExceptionPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderMarkExceptionActivity> create(Provider<OrderMarkExceptionPresenter> mPresenterProvider) {
    return new OrderMarkExceptionActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderMarkExceptionActivity instance) {
    // provider.get() runs on each call; whether it returns a new presenter depends on how the
    // provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
