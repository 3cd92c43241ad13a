/*
 * Supplies a TakeCashActivity with its presenter. Each injectMembers call takes one
 * TakeCashPresenter from the provider and hands it to the base activity's injectMPresenter.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.TakeCashPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TakeCashActivity_MembersInjector implements MembersInjector<TakeCashActivity> {
  private final Provider<TakeCashPresenter> mPresenterProvider;

  public TakeCashActivity_MembersInjector(Provider<TakeCashPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory that does the same as the constructor.
   */
  public static MembersInjector<TakeCashActivity> create(
      Provider<TakeCashPresenter> mPresenterProvider) {
    return new TakeCashActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(TakeCashActivity instance) {
    // Provider.get runs on every call, so injecting twice may yield different presenters,
    // depending on the provider's scope.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
