/*
 * A Dagger members injector that gives a CollectVerifyActivity its RealAuthPresenter. Each
 * injectMembers call takes a value from the provider and passes it to the base-class injector,
 * which sets mPresenter. The static create method builds the same thing as the constructor.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.RealAuthPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollectVerifyActivity_MembersInjector implements MembersInjector<CollectVerifyActivity> {
  private final Provider<RealAuthPresenter> mPresenterProvider;

  public CollectVerifyActivity_MembersInjector(Provider<RealAuthPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollectVerifyActivity> create(
      Provider<RealAuthPresenter> mPresenterProvider) {
    return new CollectVerifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollectVerifyActivity instance) {
    // get is called at injection time, so the provider's scope decides whether activities share a
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
