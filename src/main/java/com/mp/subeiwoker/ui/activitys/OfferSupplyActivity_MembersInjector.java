/*
 * Supplies OfferSupplyActivity with its presenter through Dagger. injectMembers takes a value from
 * the provider on each call and passes it to the BaseMvpActivity field setter, so the presenter
 * lands in the base class's mPresenter. The activity starts this from initInject through its
 * component.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.OfferSupplyPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferSupplyActivity_MembersInjector implements MembersInjector<OfferSupplyActivity> {
  private final Provider<OfferSupplyPresenter> mPresenterProvider;

  public OfferSupplyActivity_MembersInjector(Provider<OfferSupplyPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<OfferSupplyActivity> create(
      Provider<OfferSupplyPresenter> mPresenterProvider) {
    return new OfferSupplyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OfferSupplyActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
