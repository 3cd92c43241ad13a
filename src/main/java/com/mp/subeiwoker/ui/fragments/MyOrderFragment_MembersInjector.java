/*
 * Gives a MyOrderFragment its presenter. The constructor or create keeps a Provider, and each
 * injectMembers call asks it for a presenter and passes it, with the fragment, to the base
 * fragment's step that sets the presenter field.
 */
package com.mp.subeiwoker.ui.fragments;

import com.mp.subeiwoker.basic.BaseMvpFragment_MembersInjector;
import com.mp.subeiwoker.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MyOrderFragment_MembersInjector
        implements MembersInjector<MyOrderFragment> {
    private final Provider<MyOrderPresenter> mPresenterProvider;

    public MyOrderFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<MyOrderFragment> create(
            Provider<MyOrderPresenter> mPresenterProvider) {
        return new MyOrderFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(MyOrderFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
