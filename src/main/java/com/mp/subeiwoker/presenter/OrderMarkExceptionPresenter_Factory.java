/*
 * Dagger factory for OrderMarkExceptionPresenter. create() returns one shared instance, and get()
 * constructs a new presenter on every call because it takes no arguments.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OrderMarkExceptionPresenter_Factory
    implements Factory<OrderMarkExceptionPresenter> {
  private static final OrderMarkExceptionPresenter_Factory INSTANCE =
      new OrderMarkExceptionPresenter_Factory();

  @Override
  public OrderMarkExceptionPresenter get() {
    return new OrderMarkExceptionPresenter();
  }

  public static OrderMarkExceptionPresenter_Factory create() {
    return INSTANCE;
  }
}
