/*
 * Dagger factory for OrderMainPresenter: one shared factory instance, whose get() builds a fresh
 * presenter with no dependencies each time.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OrderMainPresenter_Factory implements Factory<OrderMainPresenter> {
  private static final OrderMainPresenter_Factory INSTANCE = new OrderMainPresenter_Factory();

  @Override
  public OrderMainPresenter get() {
    return new OrderMainPresenter();
  }

  public static OrderMainPresenter_Factory create() {
    return INSTANCE;
  }
}
