/*
 * Dagger members injector for RichTextActivity. On each injectMembers call it takes one
 * RichTextPresenter from the provider and hands it to the BaseMvpActivity injector, which assigns
 * the activity's presenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.RichTextPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RichTextActivity_MembersInjector implements MembersInjector<RichTextActivity> {
  private final Provider<RichTextPresenter> mPresenterProvider;

  public RichTextActivity_MembersInjector(Provider<RichTextPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<RichTextActivity> create(
      Provider<RichTextPresenter> mPresenterProvider) {
    return new RichTextActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(RichTextActivity instance) {
    // The provider is asked once per injection; its scope decides whether instances share a
    // presenter.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
