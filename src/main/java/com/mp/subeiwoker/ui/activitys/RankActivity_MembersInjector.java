/*
 * Dagger members injector that fills RankActivity's presenter. create wraps a RankPresenter
 * provider, and injectMembers asks that provider for a presenter on each call and passes it to the
 * base class's injector.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.RankPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RankActivity_MembersInjector implements MembersInjector<RankActivity> {
  private final Provider<RankPresenter> mPresenterProvider;

  public RankActivity_MembersInjector(Provider<RankPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RankActivity> create(
      Provider<RankPresenter> mPresenterProvider) {
    return new RankActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RankActivity instance) {
    // The provider is called once per injection, so whether activities share a presenter depends
    // on how the provider is scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
