/*
 * Dagger members injector for ServiceDelayActivity. create wraps a presenter provider, and each
 * injectMembers call takes one OfferPricePresenter from it and stores it in the activity's
 * presenter field through the base activity's injector.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.OfferPricePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ServiceDelayActivity_MembersInjector implements MembersInjector<ServiceDelayActivity> {
  private final Provider<OfferPricePresenter> mPresenterProvider;

  public ServiceDelayActivity_MembersInjector(Provider<OfferPricePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ServiceDelayActivity> create(
      Provider<OfferPricePresenter> mPresenterProvider) {
    return new ServiceDelayActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ServiceDelayActivity instance) {
    // A fresh get is made on every injection, so the provider's scoping decides whether instances
    // are shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
