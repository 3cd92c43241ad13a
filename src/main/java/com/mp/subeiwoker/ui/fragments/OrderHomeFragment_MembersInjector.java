/*
 * Dagger injector that keeps a presenter provider and, on each injectMembers call, gets a
 * presenter and hands it to the base-class injector to set mPresenter.
 */
package com.mp.subeiwoker.ui.fragments;

import com.mp.subeiwoker.basic.BaseMvpFragment_MembersInjector;
import com.mp.subeiwoker.presenter.OrderMainPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OrderHomeFragment_MembersInjector implements MembersInjector<OrderHomeFragment>{
    private final Provider<OrderMainPresenter> mPresenterProvider;

    public OrderHomeFragment_MembersInjector(
            Provider<OrderMainPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OrderHomeFragment> create(
            Provider<OrderMainPresenter> mPresenterProvider) {
        return new OrderHomeFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OrderHomeFragment instance) {
        // Whether get returns a new or shared presenter depends on the provider's scope.
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
