/*
 * Supplies FeedBackActivity's presenter through Dagger: the stored provider is asked for a
 * presenter on each injectMembers call, and the base activity's injector assigns it.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.FeedbackPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FeedBackActivity_MembersInjector implements MembersInjector<FeedBackActivity> {
    private final Provider<FeedbackPresenter> mPresenterProvider;

    public FeedBackActivity_MembersInjector(Provider<FeedbackPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<FeedBackActivity> create(
            Provider<FeedbackPresenter> mPresenterProvider) {
        return new FeedBackActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(FeedBackActivity instance) {
        // One provider lookup per injection; the binding's scope decides whether the instance is
        // shared.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
