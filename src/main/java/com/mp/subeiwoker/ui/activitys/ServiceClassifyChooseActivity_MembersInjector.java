/*
 * Gives a ServiceClassifyChooseActivity its presenter: injectMembers takes a ServicePresenter from
 * the provider and stores it through the base activity's injector. The static create does the same
 * as the constructor.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.ServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceClassifyChooseActivity_MembersInjector implements MembersInjector<ServiceClassifyChooseActivity> {
  private final Provider<ServicePresenter> mPresenterProvider;

  public ServiceClassifyChooseActivity_MembersInjector(
      Provider<ServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceClassifyChooseActivity> create(
      Provider<ServicePresenter> mPresenterProvider) {
      return new ServiceClassifyChooseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceClassifyChooseActivity instance) {
    // A new get call happens on every injection; whether the presenter is shared depends on the
    // provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
