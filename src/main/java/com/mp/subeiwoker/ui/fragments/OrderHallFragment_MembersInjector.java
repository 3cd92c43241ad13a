/*
 * Gives an OrderHallFragment its presenter. Each injectMembers call takes a value from the
 * provider and stores it, through the base fragment's injector, in the presenter field used by
 * refreshData and the dialogs.
 */
package com.mp.subeiwoker.ui.fragments;

import com.mp.subeiwoker.basic.BaseMvpFragment_MembersInjector;
import com.mp.subeiwoker.presenter.OrderHallPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHallFragment_MembersInjector implements MembersInjector<OrderHallFragment> {
  private final Provider<OrderHallPresenter> mPresenterProvider;

  public OrderHallFragment_MembersInjector(Provider<OrderHallPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OrderHallFragment> create(
      Provider<OrderHallPresenter> mPresenterProvider) {
    return new OrderHallFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderHallFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
