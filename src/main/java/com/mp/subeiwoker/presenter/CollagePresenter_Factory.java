package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

/**
 * One shared factory instance, but each get() builds a new presenter.
 */
public final class CollagePresenter_Factory implements Factory<CollagePresenter> {
  private static final CollagePresenter_Factory INSTANCE = new CollagePresenter_Factory();

  @Override
  public CollagePresenter get() {
    return new CollagePresenter();
  }

  public static CollagePresenter_Factory create() {
    return INSTANCE;
  }
}
