/*
 * Supplies Dagger with HomePresenter instances from one shared factory object. Each get() call
 * creates a new presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class HomePresenter_Factory implements Factory<HomePresenter> {
  private static final HomePresenter_Factory INSTANCE = new HomePresenter_Factory();

  @Override
  public HomePresenter get() {
    return new HomePresenter();
  }

  public static HomePresenter_Factory create() {
    return INSTANCE;
  }
}
