/*
 * Dagger members injector for RegisterActivity. Each injectMembers call takes one presenter from
 * the provider and passes it to the shared BaseMvpActivity injector, which sets the activity's
 * mPresenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.UserRegistePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RegisterActivity_MembersInjector implements MembersInjector<RegisterActivity> {
  private final Provider<UserRegistePresenter> mPresenterProvider;

  public RegisterActivity_MembersInjector(Provider<UserRegistePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RegisterActivity> create(
      Provider<UserRegistePresenter> mPresenterProvider) {
    return new RegisterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RegisterActivity instance) {
    // get() runs on every injection, so whether separate activity instances share one presenter
    // depends on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
