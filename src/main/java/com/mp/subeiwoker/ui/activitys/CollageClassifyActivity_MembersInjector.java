/*
 * Supplies CollageClassifyActivity with a CollagePresenter. The constructor, or the static create
 * factory, keeps the provider, and injectMembers fetches a presenter from it and sets it through
 * the base MVP injector.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.CollagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollageClassifyActivity_MembersInjector
    implements MembersInjector<CollageClassifyActivity> {
  private final Provider<CollagePresenter> mPresenterProvider;

  public CollageClassifyActivity_MembersInjector(Provider<CollagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollageClassifyActivity> create(
      Provider<CollagePresenter> mPresenterProvider) {
    return new CollageClassifyActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollageClassifyActivity instance) {
    // Each call asks the provider again, so repeated injection may store a different presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
