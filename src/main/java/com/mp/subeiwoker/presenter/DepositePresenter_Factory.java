/*
 * Dagger factory that keeps one shared instance of itself and builds a new DepositePresenter on
 * every get call.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class DepositePresenter_Factory implements Factory<DepositePresenter> {
  private static final DepositePresenter_Factory INSTANCE = new DepositePresenter_Factory();

  @Override
  public DepositePresenter get() {
    return new DepositePresenter();
  }

  public static DepositePresenter_Factory create() {
    return INSTANCE;
  }
}
