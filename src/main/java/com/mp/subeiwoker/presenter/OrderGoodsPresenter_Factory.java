/*
 * Dagger factory for OrderGoodsPresenter; create hands out one shared static instance, and each
 * get call returns a newly built presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OrderGoodsPresenter_Factory
    implements Factory<OrderGoodsPresenter> {
  private static final OrderGoodsPresenter_Factory INSTANCE =
      new OrderGoodsPresenter_Factory();

  @Override
  public OrderGoodsPresenter get() {
    return new OrderGoodsPresenter();
  }

  public static OrderGoodsPresenter_Factory create() {
    return INSTANCE;
  }
}
