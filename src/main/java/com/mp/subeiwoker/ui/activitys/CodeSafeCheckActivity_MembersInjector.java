/*
 * Supplies CodeSafeCheckActivity with its MyAccountPresenter. The provider passed at construction,
 * or through the static create factory, is kept, and each injectMembers call asks it for a
 * presenter that the base MVP injector stores on the activity.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.MyAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CodeSafeCheckActivity_MembersInjector
    implements MembersInjector<CodeSafeCheckActivity> {
  private final Provider<MyAccountPresenter> mPresenterProvider;

  public CodeSafeCheckActivity_MembersInjector(Provider<MyAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CodeSafeCheckActivity> create(
      Provider<MyAccountPresenter> mPresenterProvider) {
    return new CodeSafeCheckActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CodeSafeCheckActivity instance) {
    // The provider is asked again on every call, so injecting the same activity twice stores
    // whatever the second call returns.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
