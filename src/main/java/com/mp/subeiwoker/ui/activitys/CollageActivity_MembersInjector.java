/*
 * Supplies CollageActivity with a CollagePresenter taken from the provider given at construction.
 * create is a static factory for the same thing, and injectMembers sets the presenter through the
 * base MVP injector.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.CollagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollageActivity_MembersInjector
    implements MembersInjector<CollageActivity> {
  private final Provider<CollagePresenter> mPresenterProvider;

  public CollageActivity_MembersInjector(Provider<CollagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollageActivity> create(
      Provider<CollagePresenter> mPresenterProvider) {
    return new CollageActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollageActivity instance) {
    // The provider is asked anew on every call.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
