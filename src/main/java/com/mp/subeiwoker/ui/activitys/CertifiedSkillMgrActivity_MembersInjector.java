/*
 * Gives CertifiedSkillMgrActivity its presenter. The stored Provider is asked for an instance on
 * each injectMembers call, and the base activity's injector assigns that instance to mPresenter.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.CertifiedSkillPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CertifiedSkillMgrActivity_MembersInjector implements MembersInjector<CertifiedSkillMgrActivity> {
  private final Provider<CertifiedSkillPresenter> mPresenterProvider;

  public CertifiedSkillMgrActivity_MembersInjector(
      Provider<CertifiedSkillPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CertifiedSkillMgrActivity> create(
      Provider<CertifiedSkillPresenter> mPresenterProvider) {
    return new CertifiedSkillMgrActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CertifiedSkillMgrActivity instance) {
    // Delegating to the base injector keeps the presenter assignment in one place for every
    // activity of this base type.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
