/*
 * Hands OrderPayBaseActivity its presenter: injectMembers takes one from the provider and stores
 * it through the base activity's injector, as OrderMarkExceptionActivity_MembersInjector does.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.OrderPayPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderPayBaseActivity_MembersInjector
    implements MembersInjector<OrderPayBaseActivity> {
  private final Provider<OrderPayPresenter> mPresenterProvider;

  public OrderPayBaseActivity_MembersInjector(Provider<OrderPayPresenter> mPresenterProvider) {
    this.mPresenterProvider = mPresenterProvider;
  }

  /**
   * Static factory giving the same result as calling the constructor.
   */
  public static MembersInjector<OrderPayBaseActivity> create(
      Provider<OrderPayPresenter> mPresenterProvider) {
    return new OrderPayBaseActivity_MembersInjector(mPresenterProvider);
  }

  @Override
  public void injectMembers(OrderPayBaseActivity instance) {
    // This has to run before the pay button is used, since onPayClick calls mPresenter directly.
    BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
  }
}
