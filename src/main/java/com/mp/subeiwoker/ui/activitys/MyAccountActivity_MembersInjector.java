/*
 * Supplies MyAccountActivity with its presenter. Each injectMembers call takes a value from the
 * provider and hands it to BaseMvpActivity_MembersInjector, which sets mPresenter. create is a
 * static factory equivalent to the constructor.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.MyAccountPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyAccountActivity_MembersInjector implements MembersInjector<MyAccountActivity> {
  private final Provider<MyAccountPresenter> mPresenterProvider;

  public MyAccountActivity_MembersInjector(Provider<MyAccountPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyAccountActivity> create(
      Provider<MyAccountPresenter> mPresenterProvider) {
    return new MyAccountActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyAccountActivity instance) {
    // Calls get on the provider at injection time, so whatever scope the provider has decides
    // which presenter instance is set.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
