/*
 * Dagger members injector for HelpActivity. Each injectMembers call asks the provider for a
 * RulePresenter and stores it through the base activity's injector. Whether that presenter is
 * shared or new depends on the provider's binding, not on this class.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.RulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpActivity_MembersInjector implements MembersInjector<HelpActivity> {
  private final Provider<RulePresenter> mPresenterProvider;

  public HelpActivity_MembersInjector(Provider<RulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<HelpActivity> create(
      Provider<RulePresenter> mPresenterProvider) {
    return new HelpActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(HelpActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
