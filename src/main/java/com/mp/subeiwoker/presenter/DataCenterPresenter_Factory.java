/*
 * Dagger factory that keeps one shared instance of itself and builds a new DataCenterPresenter
 * each time get is called.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class DataCenterPresenter_Factory implements Factory<DataCenterPresenter> {
  private static final DataCenterPresenter_Factory INSTANCE = new DataCenterPresenter_Factory();

  @Override
  public DataCenterPresenter get() {
    return new DataCenterPresenter();
  }

  public static DataCenterPresenter_Factory create() {
    return INSTANCE;
  }
}
