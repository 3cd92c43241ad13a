/*
 * Supplies WalletPresenter objects for dependency injection from one shared stateless factory;
 * each get() call creates a new presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class WalletPresenter_Factory implements Factory<WalletPresenter> {
  private static final WalletPresenter_Factory INSTANCE = new WalletPresenter_Factory();

  @Override
  public WalletPresenter get() {
    return new WalletPresenter();
  }

  public static WalletPresenter_Factory create() {
    return INSTANCE;
  }
}
