/*
 * Supplies Dagger with FeedbackPresenter instances from one shared factory object. Each get() call
 * returns a new presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class FeedbackPresenter_Factory implements Factory<FeedbackPresenter> {
  private static final FeedbackPresenter_Factory INSTANCE = new FeedbackPresenter_Factory();

  @Override
  public FeedbackPresenter get() {
    return new FeedbackPresenter();
  }

  public static FeedbackPresenter_Factory create() {
    return INSTANCE;
  }
}
