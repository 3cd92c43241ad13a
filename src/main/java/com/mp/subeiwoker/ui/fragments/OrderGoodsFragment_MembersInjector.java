/*
 * Gives an OrderGoodsFragment its presenter. Each injectMembers call takes a value from the
 * provider and stores it, through the base fragment's injector, in the presenter field that the
 * fragment uses for every request.
 */
package com.mp.subeiwoker.ui.fragments;

import com.mp.subeiwoker.basic.BaseMvpFragment_MembersInjector;
import com.mp.subeiwoker.presenter.OrderGoodsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderGoodsFragment_MembersInjector implements MembersInjector<OrderGoodsFragment> {
  private final Provider<OrderGoodsPresenter> mPresenterProvider;

  public OrderGoodsFragment_MembersInjector(Provider<OrderGoodsPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<OrderGoodsFragment> create(
      Provider<OrderGoodsPresenter> mPresenterProvider) {
    return new OrderGoodsFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderGoodsFragment instance) {
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
