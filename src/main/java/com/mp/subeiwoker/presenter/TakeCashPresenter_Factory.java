/*
 * Supplies TakeCashPresenter objects for dependency injection through one shared factory returned
 * by create(); each get() builds a fresh presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class TakeCashPresenter_Factory implements Factory<TakeCashPresenter> {
  private static final TakeCashPresenter_Factory INSTANCE = new TakeCashPresenter_Factory();

  @Override
  public TakeCashPresenter get() {
    return new TakeCashPresenter();
  }

  public static TakeCashPresenter_Factory create() {
    return INSTANCE;
  }
}
