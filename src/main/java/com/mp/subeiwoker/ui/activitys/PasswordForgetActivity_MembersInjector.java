/*
 * Gives a PasswordForgetActivity its presenter through Dagger's MembersInjector contract. create
 * wraps a Provider of PwdPresenter, and injectMembers takes one presenter from it and passes it to
 * the base-activity injector, which sets mPresenter.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.PwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PasswordForgetActivity_MembersInjector implements MembersInjector<PasswordForgetActivity> {
  private final Provider<PwdPresenter> mPresenterProvider;

  public PasswordForgetActivity_MembersInjector(Provider<PwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PasswordForgetActivity> create(
      Provider<PwdPresenter> mPresenterProvider) {
    return new PasswordForgetActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PasswordForgetActivity instance) {
    // get() runs on each injection, so whether two activity instances share a PwdPresenter depends
    // on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
