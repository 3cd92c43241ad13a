/*
 * A Dagger members injector that gives a CommentMgrActivity its CommentMgrPresenter. Each
 * injectMembers call takes a value from the provider and passes it to the base-class injector,
 * which sets mPresenter. The static create method builds the same thing as the constructor.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.CommentMgrPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentMgrActivity_MembersInjector implements MembersInjector<CommentMgrActivity> {
  private final Provider<CommentMgrPresenter> mPresenterProvider;

  public CommentMgrActivity_MembersInjector(Provider<CommentMgrPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<CommentMgrActivity> create(
      Provider<CommentMgrPresenter> mPresenterProvider) {
    return new CommentMgrActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(CommentMgrActivity instance) {
    // The presenter is fetched at injection time, so the provider's scope decides whether
    // instances are shared.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
