/*
 * Dagger factory for MyAccountPresenter: create() returns the one shared INSTANCE, whose get()
 * builds a new presenter each time.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class MyAccountPresenter_Factory implements Factory<MyAccountPresenter> {
  private static final MyAccountPresenter_Factory INSTANCE = new MyAccountPresenter_Factory();

  @Override
  public MyAccountPresenter get() {
    return new MyAccountPresenter();
  }

  public static MyAccountPresenter_Factory create() {
    return INSTANCE;
  }
}
