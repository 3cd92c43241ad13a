/*
 * Injects RealAuthActivity's presenter. The constructor and create only store the provider. Each
 * injectMembers call asks the provider for a presenter and hands it to the base activity's
 * injector, which sets the presenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.RealAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealAuthActivity_MembersInjector implements MembersInjector<RealAuthActivity> {
  private final Provider<RealAuthPresenter> mPresenterProvider;

  public RealAuthActivity_MembersInjector(Provider<RealAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealAuthActivity> create(
      Provider<RealAuthPresenter> mPresenterProvider) {
    return new RealAuthActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RealAuthActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
