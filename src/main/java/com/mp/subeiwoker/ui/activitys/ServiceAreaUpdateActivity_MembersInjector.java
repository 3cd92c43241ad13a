/*
 * Supplies ServiceAreaUpdateActivity with its ServicePresenter for dependency injection. The
 * Provider given to the constructor or to create is stored, and each injectMembers call takes a
 * presenter from it and passes it to BaseMvpActivity_MembersInjector.injectMPresenter to set on
 * the activity.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.ServicePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceAreaUpdateActivity_MembersInjector implements MembersInjector<ServiceAreaUpdateActivity> {
  private final Provider<ServicePresenter> mPresenterProvider;

  public ServiceAreaUpdateActivity_MembersInjector(Provider<ServicePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceAreaUpdateActivity> create(
      Provider<ServicePresenter> mPresenterProvider) {
    return new ServiceAreaUpdateActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceAreaUpdateActivity instance) {
    // Calls get() once per injection; whether this yields a fresh presenter depends on the
    // provider.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
