/*
 * Dagger factory for MsgPresenter: the shared INSTANCE from create() builds a new presenter on
 * each get().
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class MsgPresenter_Factory implements Factory<MsgPresenter> {
  private static final MsgPresenter_Factory INSTANCE = new MsgPresenter_Factory();

  @Override
  public MsgPresenter get() {
    return new MsgPresenter();
  }

  public static MsgPresenter_Factory create() {
    return INSTANCE;
  }
}
