/*
 * Dagger factory for PwdPresenter: a shared factory instance whose get() always builds a new
 * presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class PwdPresenter_Factory implements Factory<PwdPresenter> {
  /**
   * The one shared instance that create() hands out.
   */
  private static final PwdPresenter_Factory INSTANCE = new PwdPresenter_Factory();

  @Override
  public PwdPresenter get() {
    // A new presenter on each call; nothing is cached.
    return new PwdPresenter();
  }

  public static PwdPresenter_Factory create() {
    return INSTANCE;
  }
}
