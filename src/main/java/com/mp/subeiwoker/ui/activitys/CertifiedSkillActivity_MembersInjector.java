/*
 * Gives CertifiedSkillActivity its presenter. It holds a Provider, and each injectMembers call
 * fetches one presenter from it and hands it to the base activity's injector, which sets
 * mPresenter.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.CertifiedSkillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertifiedSkillActivity_MembersInjector implements MembersInjector<CertifiedSkillActivity> {
  private final Provider<CertifiedSkillPresenter> mPresenterProvider;

  public CertifiedSkillActivity_MembersInjector(
      Provider<CertifiedSkillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertifiedSkillActivity> create(
      Provider<CertifiedSkillPresenter> mPresenterProvider) {
    return new CertifiedSkillActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertifiedSkillActivity instance) {
    // A new get() is made on every injection, so each injected activity receives whatever the
    // provider yields at that moment.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
