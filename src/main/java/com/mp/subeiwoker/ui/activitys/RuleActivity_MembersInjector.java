/*
 * Dagger members injector for RuleActivity. Each injectMembers call obtains a RulePresenter from
 * the provider and passes it to the BaseMvpActivity injector, which sets the activity's presenter.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.RulePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RuleActivity_MembersInjector implements MembersInjector<RuleActivity> {
  private final Provider<RulePresenter> mPresenterProvider;

  public RuleActivity_MembersInjector(Provider<RulePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RuleActivity> create(
      Provider<RulePresenter> mPresenterProvider) {
    return new RuleActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RuleActivity instance) {
    // One provider call per injection; the provider's scope decides whether instances share a
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
