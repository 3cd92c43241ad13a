/*
 * Dagger factory for ModifyPayPwdPresenter: create() hands out one shared INSTANCE, and each get()
 * builds a new presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class ModifyPayPwdPresenter_Factory implements Factory<ModifyPayPwdPresenter> {
  private static final ModifyPayPwdPresenter_Factory INSTANCE = new ModifyPayPwdPresenter_Factory();

  @Override
  public ModifyPayPwdPresenter get() {
    return new ModifyPayPwdPresenter();
  }

  public static ModifyPayPwdPresenter_Factory create() {
    return INSTANCE;
  }
}
