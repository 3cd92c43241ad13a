/*
 * Dagger factory for MyOrderPresenter: create() returns a single shared INSTANCE, and each get()
 * builds a new presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class MyOrderPresenter_Factory implements Factory<MyOrderPresenter> {
  private static final MyOrderPresenter_Factory INSTANCE = new MyOrderPresenter_Factory();

  @Override
  public MyOrderPresenter get() {
    return new MyOrderPresenter();
  }

  public static MyOrderPresenter_Factory create() {
    return INSTANCE;
  }
}
