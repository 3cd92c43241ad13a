/*
 * Dagger factory for OrderHallPresenter: a stateless singleton held in INSTANCE, whose get returns
 * a freshly constructed presenter on each call.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OrderHallPresenter_Factory
    implements Factory<OrderHallPresenter> {
  private static final OrderHallPresenter_Factory INSTANCE =
      new OrderHallPresenter_Factory();

  @Override
  public OrderHallPresenter get() {
    return new OrderHallPresenter();
  }

  public static OrderHallPresenter_Factory create() {
    return INSTANCE;
  }
}
