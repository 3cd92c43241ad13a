/*
 * Supplies Dagger with LoginPresenter instances through one shared, stateless factory. Each get()
 * call returns a new presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private static final LoginPresenter_Factory INSTANCE = new LoginPresenter_Factory();

  @Override
  public LoginPresenter get() {
    return new LoginPresenter();
  }

  public static LoginPresenter_Factory create() {
    return INSTANCE;
  }
}
