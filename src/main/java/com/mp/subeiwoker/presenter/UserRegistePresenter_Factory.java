/*
 * Provides UserRegistePresenter objects for dependency injection via one shared factory that
 * create() returns; each get() call constructs a new presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class UserRegistePresenter_Factory implements Factory<UserRegistePresenter> {
  private static final UserRegistePresenter_Factory INSTANCE = new UserRegistePresenter_Factory();

  @Override
  public UserRegistePresenter get() {
    return new UserRegistePresenter();
  }

  public static UserRegistePresenter_Factory create() {
    return INSTANCE;
  }
}
