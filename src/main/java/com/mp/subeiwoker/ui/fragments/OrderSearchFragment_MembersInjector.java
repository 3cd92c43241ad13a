/*
 * Dagger members injector for OrderSearchFragment. It keeps a provider of MyOrderPresenter and, on
 * each injectMembers call, takes a presenter from it and hands it to BaseMvpFragment's static
 * helper, which sets the fragment's mPresenter. Whether that presenter is new each time depends on
 * the provider.
 */
package com.mp.subeiwoker.ui.fragments;

import com.mp.subeiwoker.basic.BaseMvpFragment_MembersInjector;
import com.mp.subeiwoker.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderSearchFragment_MembersInjector implements MembersInjector<OrderSearchFragment> {
  private final Provider<MyOrderPresenter> mPresenterProvider;

  public OrderSearchFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OrderSearchFragment> create(
      Provider<MyOrderPresenter> mPresenterProvider) {
    return new OrderSearchFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderSearchFragment instance) {
    // provider.get() is called once per injection, and the result is passed to the base-class
    // injector rather than set directly.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
