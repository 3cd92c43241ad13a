/*
 * Dagger factory that keeps one shared instance of itself and builds a new AddresListPresenter on
 * every get call.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class AddresListPresenter_Factory implements Factory<AddresListPresenter> {
  private static final AddresListPresenter_Factory INSTANCE = new AddresListPresenter_Factory();

  @Override
  public AddresListPresenter get() {
    return new AddresListPresenter();
  }

  public static AddresListPresenter_Factory create() {
    return INSTANCE;
  }
}
