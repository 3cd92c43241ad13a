/*
 * Holds a presenter provider and writes one provider value into a fragment's presenter field. The
 * static injectMPresenter does the same write for a value it is given, so it needs no provider.
 */
package com.mp.subeiwoker.basic;

import com.calvotix.library.basic.BasePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Sets the presenter field declared on BaseMvpFragment; the fragment injectors call
 * injectMPresenter.
 */
public final class BaseMvpFragment_MembersInjector<T extends BasePresenter> implements MembersInjector<BaseMvpFragment<T>> {
  private final Provider<T> mPresenterProvider;

  public BaseMvpFragment_MembersInjector(Provider<T> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static <T extends BasePresenter> MembersInjector<BaseMvpFragment<T>> create(
      Provider<T> mPresenterProvider) {
    return new BaseMvpFragment_MembersInjector<T>(mPresenterProvider);
  }

  @Override
  public void injectMembers(BaseMvpFragment<T> instance) {
    // Each call asks the provider again, so the scope behind it decides whether fragments share a
    // presenter.
    injectMPresenter(instance, mPresenterProvider.get());
  }

  public static <T extends BasePresenter> void injectMPresenter(BaseMvpFragment<T> instance, T mPresenter) {
    instance.mPresenter = mPresenter;
  }
}
