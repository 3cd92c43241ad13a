/*
 * Dagger members injector that gives ComplateUserInfoActivity its presenter. Each injectMembers
 * call takes a PersonalDataPresenter from the provider and stores it through the base activity's
 * injector.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.PersonalDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ComplateUserInfoActivity_MembersInjector implements MembersInjector<ComplateUserInfoActivity> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  public ComplateUserInfoActivity_MembersInjector(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ComplateUserInfoActivity> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new ComplateUserInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ComplateUserInfoActivity instance) {
    // Whether this returns a new presenter or a shared one depends on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
