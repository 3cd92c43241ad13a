/*
 * Gives dependency injection a single shared factory instance from create(), whose get() builds a
 * new ServicePresenter on every call.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class ServicePresenter_Factory implements Factory<ServicePresenter> {
  private static final ServicePresenter_Factory INSTANCE = new ServicePresenter_Factory();

  @Override
  public ServicePresenter get() {
    return new ServicePresenter();
  }

  public static ServicePresenter_Factory create() {
    return INSTANCE;
  }
}
