/*
 * Dagger factory for OrderDetailPresenter: create always returns the same static instance, whose
 * get makes a new presenter each time it runs.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OrderDetailPresenter_Factory
    implements Factory<OrderDetailPresenter> {
  private static final OrderDetailPresenter_Factory INSTANCE =
      new OrderDetailPresenter_Factory();

  @Override
  public OrderDetailPresenter get() {
    return new OrderDetailPresenter();
  }

  public static OrderDetailPresenter_Factory create() {
    return INSTANCE;
  }
}
