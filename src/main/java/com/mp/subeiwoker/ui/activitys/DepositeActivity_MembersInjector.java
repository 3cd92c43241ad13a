/*
 * Supplies the DepositePresenter that a DepositeActivity works through. Each injectMembers call
 * takes a presenter from the stored provider and hands it to the base activity's injector, which
 * sets the inherited presenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.DepositePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DepositeActivity_MembersInjector implements MembersInjector<DepositeActivity> {
  private final Provider<DepositePresenter> mPresenterProvider;

  public DepositeActivity_MembersInjector(Provider<DepositePresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DepositeActivity> create(
      Provider<DepositePresenter> mPresenterProvider) {
    return new DepositeActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DepositeActivity instance) {
    // The activity's calls through mPresenter, such as getUserInfo in initView, depend on this
    // assignment having been made.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
