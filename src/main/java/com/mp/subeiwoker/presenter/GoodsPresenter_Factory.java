/*
 * Supplies Dagger with GoodsPresenter instances through a single shared factory. Each get() call
 * constructs a new presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class GoodsPresenter_Factory implements Factory<GoodsPresenter> {
  private static final GoodsPresenter_Factory INSTANCE = new GoodsPresenter_Factory();

  @Override
  public GoodsPresenter get() {
    return new GoodsPresenter();
  }

  public static GoodsPresenter_Factory create() {
    return INSTANCE;
  }
}
