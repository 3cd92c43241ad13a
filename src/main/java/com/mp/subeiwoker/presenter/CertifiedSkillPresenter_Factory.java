/*
 * Dagger factory that keeps one shared instance of itself and builds a new CertifiedSkillPresenter
 * each time get is called.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class CertifiedSkillPresenter_Factory implements Factory<CertifiedSkillPresenter> {
  private static final CertifiedSkillPresenter_Factory INSTANCE =
      new CertifiedSkillPresenter_Factory();

  @Override
  public CertifiedSkillPresenter get() {
    return new CertifiedSkillPresenter();
  }

  public static CertifiedSkillPresenter_Factory create() {
    return INSTANCE;
  }
}
