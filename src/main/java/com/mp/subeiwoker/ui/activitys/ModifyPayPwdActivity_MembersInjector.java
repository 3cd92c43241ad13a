/*
 * Supplies the activity's presenter. injectMembers takes a value from the provider on each call
 * and stores it through BaseMvpActivity_MembersInjector.injectMPresenter, which fills the base
 * class's mPresenter field.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.ModifyPayPwdPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ModifyPayPwdActivity_MembersInjector implements MembersInjector<ModifyPayPwdActivity> {
  private final Provider<ModifyPayPwdPresenter> mPresenterProvider;

  public ModifyPayPwdActivity_MembersInjector(Provider<ModifyPayPwdPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<ModifyPayPwdActivity> create(
      Provider<ModifyPayPwdPresenter> mPresenterProvider) {
    return new ModifyPayPwdActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(ModifyPayPwdActivity instance) {
    // Whether get() returns a new or a shared presenter depends on how the provider's binding is
    // scoped.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
