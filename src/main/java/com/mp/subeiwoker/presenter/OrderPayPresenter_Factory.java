/*
 * Dagger factory for OrderPayPresenter. create() hands out one shared factory, whose get() builds
 * a new presenter each time.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OrderPayPresenter_Factory implements Factory<OrderPayPresenter> {
  private static final OrderPayPresenter_Factory INSTANCE = new OrderPayPresenter_Factory();

  @Override
  public OrderPayPresenter get() {
    return new OrderPayPresenter();
  }

  public static OrderPayPresenter_Factory create() {
    return INSTANCE;
  }
}
