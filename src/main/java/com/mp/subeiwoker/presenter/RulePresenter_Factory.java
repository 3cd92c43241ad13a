/*
 * Hands out RulePresenter objects for dependency injection: one shared stateless factory, and
 * every get() call builds a fresh presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class RulePresenter_Factory implements Factory<RulePresenter> {
  private static final RulePresenter_Factory INSTANCE = new RulePresenter_Factory();

  @Override
  public RulePresenter get() {
    return new RulePresenter();
  }

  public static RulePresenter_Factory create() {
    return INSTANCE;
  }
}
