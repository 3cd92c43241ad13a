/*
 * Gives a ServiceClassifyMgrActivity its presenter: injectMembers takes a ServicePresenter from
 * the provider on every call and stores it through the base activity's injector. create simply
 * wraps the constructor.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.ServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceClassifyMgrActivity_MembersInjector implements MembersInjector<ServiceClassifyMgrActivity> {
  private final Provider<ServicePresenter> mPresenterProvider;

  public ServiceClassifyMgrActivity_MembersInjector(
      Provider<ServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceClassifyMgrActivity> create(
      Provider<ServicePresenter> mPresenterProvider) {
      return new ServiceClassifyMgrActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceClassifyMgrActivity instance) {
    // The provider's scope decides whether each injection gets a fresh presenter or a shared one.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
