/*
 * Dagger members injector for CollageFragment. Each injectMembers call takes a presenter from the
 * provider and passes it to the base fragment's injector, which sets the mPresenter field.
 */
package com.mp.subeiwoker.ui.fragments;

import com.mp.subeiwoker.basic.BaseMvpFragment_MembersInjector;
import com.mp.subeiwoker.presenter.CollagePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CollageFragment_MembersInjector implements MembersInjector<CollageFragment> {
  private final Provider<CollagePresenter> mPresenterProvider;

  public CollageFragment_MembersInjector(Provider<CollagePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CollageFragment> create(
      Provider<CollagePresenter> mPresenterProvider) {
    return new CollageFragment_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CollageFragment instance) {
    // The presenter is fetched on every injection; whether it is a new instance depends on the
    // provider's scope.
    BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
