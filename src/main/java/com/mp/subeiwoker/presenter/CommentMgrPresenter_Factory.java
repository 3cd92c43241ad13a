/*
 * Dagger factory that keeps one shared instance of itself and builds a new CommentMgrPresenter on
 * every get call.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class CommentMgrPresenter_Factory implements Factory<CommentMgrPresenter> {
  private static final CommentMgrPresenter_Factory INSTANCE = new CommentMgrPresenter_Factory();

  @Override
  public CommentMgrPresenter get() {
    return new CommentMgrPresenter();
  }

  public static CommentMgrPresenter_Factory create() {
    return INSTANCE;
  }
}
