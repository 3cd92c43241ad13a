/*
 * Lets Dagger fill the presenter of a PersonalDataActivity. create wraps a provider, and
 * injectMembers asks that provider for a PersonalDataPresenter and hands it to the BaseMvpActivity
 * injector, which sets the inherited presenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.PersonalDataPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PersonalDataActivity_MembersInjector implements MembersInjector<PersonalDataActivity> {
  private final Provider<PersonalDataPresenter> mPresenterProvider;

  public PersonalDataActivity_MembersInjector(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<PersonalDataActivity> create(
      Provider<PersonalDataPresenter> mPresenterProvider) {
    return new PersonalDataActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(PersonalDataActivity instance) {
    // get() is called on every injection, so the provider's scope decides whether the presenter is
    // a new instance.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
