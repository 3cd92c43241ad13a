/*
 * Dagger factory for MsgListPresenter: create() hands out a single shared INSTANCE, and its get()
 * builds a new presenter on each call.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class MsgListPresenter_Factory implements Factory<MsgListPresenter> {
  private static final MsgListPresenter_Factory INSTANCE = new MsgListPresenter_Factory();

  @Override
  public MsgListPresenter get() {
    return new MsgListPresenter();
  }

  public static MsgListPresenter_Factory create() {
    return INSTANCE;
  }
}
