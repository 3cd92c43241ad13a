/*
 * Dagger factory for OrderOpPresenter. create() returns one shared instance, and get() builds a
 * fresh presenter each time, so each presenter has its own successCount.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OrderOpPresenter_Factory implements Factory<OrderOpPresenter> {
  private static final OrderOpPresenter_Factory INSTANCE = new OrderOpPresenter_Factory();

  @Override
  public OrderOpPresenter get() {
    return new OrderOpPresenter();
  }

  public static OrderOpPresenter_Factory create() {
    return INSTANCE;
  }
}
