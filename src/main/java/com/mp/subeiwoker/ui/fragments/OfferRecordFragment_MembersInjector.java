/*
 * Gives an OfferRecordFragment its presenter. A Provider is kept from the constructor or create,
 * and each injectMembers call asks it for a presenter and passes it, with the fragment, to the
 * base fragment's step that sets the presenter field.
 */
package com.mp.subeiwoker.ui.fragments;

import com.mp.subeiwoker.basic.BaseMvpFragment_MembersInjector;
import com.mp.subeiwoker.presenter.MyOrderPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class OfferRecordFragment_MembersInjector
        implements MembersInjector<OfferRecordFragment> {
    private final Provider<MyOrderPresenter> mPresenterProvider;

    public OfferRecordFragment_MembersInjector(Provider<MyOrderPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<OfferRecordFragment> create(
            Provider<MyOrderPresenter> mPresenterProvider) {
        return new OfferRecordFragment_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(OfferRecordFragment instance) {
        BaseMvpFragment_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
