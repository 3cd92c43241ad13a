/*
 * Lets Dagger fill the presenter of a PasswordResetActivity. create wraps a provider, and
 * injectMembers asks that provider for a UserRegistePresenter and hands it to the BaseMvpActivity
 * injector, which sets the inherited presenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.UserRegistePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordResetActivity_MembersInjector implements MembersInjector<PasswordResetActivity> {
  private final Provider<UserRegistePresenter> mPresenterProvider;

  public PasswordResetActivity_MembersInjector(Provider<UserRegistePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordResetActivity> create(
      Provider<UserRegistePresenter> mPresenterProvider) {
    return new PasswordResetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordResetActivity instance) {
    // get() is called on every injection, so whether activities share one presenter depends on how
    // the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
