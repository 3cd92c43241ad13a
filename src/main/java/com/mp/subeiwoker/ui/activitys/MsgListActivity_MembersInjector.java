/*
 * Supplies MsgListActivity's presenter. injectMembers pulls a value from mPresenterProvider and
 * hands it to BaseMvpActivity_MembersInjector.injectMPresenter, which sets the base class's
 * mPresenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.MsgListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MsgListActivity_MembersInjector implements MembersInjector<MsgListActivity> {
  private final Provider<MsgListPresenter> mPresenterProvider;

  public MsgListActivity_MembersInjector(Provider<MsgListPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<MsgListActivity> create(
      Provider<MsgListPresenter> mPresenterProvider) {
    // create only wraps the provider; nothing is fetched until injectMembers runs.
    return new MsgListActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(MsgListActivity instance) {
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
