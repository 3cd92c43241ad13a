/*
 * Supplies the DepositePresenter for a DepositeBackActivity, using the same path as the deposit
 * screen. injectMembers takes a presenter from the stored provider and passes it to the base
 * activity's injector, which sets the inherited presenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.DepositePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositeBackActivity_MembersInjector implements MembersInjector<DepositeBackActivity> {
  private final Provider<DepositePresenter> mPresenterProvider;

  public DepositeBackActivity_MembersInjector(Provider<DepositePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepositeBackActivity> create(
      Provider<DepositePresenter> mPresenterProvider) {
    return new DepositeBackActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepositeBackActivity instance) {
    // This must run before the activity calls mPresenter, such as getUserInfo in initView or
    // submitTakeCash from the password dialog.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
