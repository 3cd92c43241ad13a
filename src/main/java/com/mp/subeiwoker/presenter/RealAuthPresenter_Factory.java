/*
 * Dagger factory for RealAuthPresenter, with one shared factory instance whose get() builds a new
 * presenter on each call.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class RealAuthPresenter_Factory implements Factory<RealAuthPresenter> {
  /**
   * Shared instance returned by create(); it has no fields.
   */
  private static final RealAuthPresenter_Factory INSTANCE = new RealAuthPresenter_Factory();

  @Override
  public RealAuthPresenter get() {
    // A new presenter on every call.
    return new RealAuthPresenter();
  }

  public static RealAuthPresenter_Factory create() {
    return INSTANCE;
  }
}
