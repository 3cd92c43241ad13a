/*
 * Injects RealAuthInfoActivity's presenter. The constructor and create only keep the provider.
 * Each injectMembers call asks it for a PersonalDataPresenter and passes it to the base activity's
 * injector, which sets the presenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.PersonalDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RealAuthInfoActivity_MembersInjector implements MembersInjector<RealAuthInfoActivity> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  public RealAuthInfoActivity_MembersInjector(Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RealAuthInfoActivity> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new RealAuthInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RealAuthInfoActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
