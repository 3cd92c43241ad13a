/*
 * Dagger members injector for DataCenterActivity. injectMembers takes a DataCenterPresenter from
 * the provider on each call and hands it to the base activity's injector to set mPresenter.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.DataCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DataCenterActivity_MembersInjector implements MembersInjector<DataCenterActivity> {
  private final Provider<DataCenterPresenter> mPresenterProvider;

  public DataCenterActivity_MembersInjector(Provider<DataCenterPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  public static MembersInjector<DataCenterActivity> create(
      Provider<DataCenterPresenter> mPresenterProvider) {
    return new DataCenterActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(DataCenterActivity instance) {
    // Must run before initView, which calls mPresenter.getDataInfo().
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
