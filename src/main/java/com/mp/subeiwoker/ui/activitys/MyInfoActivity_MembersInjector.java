/*
 * Supplies MyInfoActivity with its PersonalDataPresenter. Each injectMembers call takes a value
 * from the provider and passes it to BaseMvpActivity_MembersInjector to set mPresenter. create is
 * a static factory equivalent to the constructor.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.PersonalDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyInfoActivity_MembersInjector implements MembersInjector<MyInfoActivity> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  public MyInfoActivity_MembersInjector(Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MyInfoActivity> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new MyInfoActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MyInfoActivity instance) {
    // The presenter comes from the provider at the moment of injection, so the provider's scope
    // decides whether instances are shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
