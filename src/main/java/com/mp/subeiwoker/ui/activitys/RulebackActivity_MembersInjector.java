/*
 * Dagger members injector for RulebackActivity. On each injectMembers call it gets a RulePresenter
 * from the provider and hands it to the BaseMvpActivity injector to set the presenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.RulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RulebackActivity_MembersInjector implements MembersInjector<RulebackActivity> {
  private final Provider<RulePresenter> mPresenterProvider;

  public RulebackActivity_MembersInjector(Provider<RulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RulebackActivity> create(
      Provider<RulePresenter> mPresenterProvider) {
    return new RulebackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RulebackActivity instance) {
    // The provider is queried on each injection; its scope governs sharing.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
