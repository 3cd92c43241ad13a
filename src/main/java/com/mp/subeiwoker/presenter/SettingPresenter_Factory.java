/*
 * Creates SettingPresenter objects for dependency injection from a single shared factory instance;
 * each get() call returns a new presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class SettingPresenter_Factory implements Factory<SettingPresenter> {
  private static final SettingPresenter_Factory INSTANCE = new SettingPresenter_Factory();

  @Override
  public SettingPresenter get() {
    return new SettingPresenter();
  }

  public static SettingPresenter_Factory create() {
    return INSTANCE;
  }
}
