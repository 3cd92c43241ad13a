/*
 * Supplies EditAddressActivity's presenter through Dagger: it holds a provider, and each
 * injectMembers call takes a presenter from it and assigns it through the base activity's
 * injector.
 */
package com.mp.subeiwoker.ui.activitys;

import com.mp.subeiwoker.basic.BaseMvpActivity_MembersInjector;
import com.mp.subeiwoker.presenter.EditAddressPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditAddressActivity_MembersInjector implements MembersInjector<EditAddressActivity> {
    private final Provider<EditAddressPresenter> mPresenterProvider;

    public EditAddressActivity_MembersInjector(Provider<EditAddressPresenter> mPresenterProvider) {
        this.mPresenterProvider = mPresenterProvider;
    }

    public static MembersInjector<EditAddressActivity> create(
            Provider<EditAddressPresenter> mPresenterProvider) {
        return new EditAddressActivity_MembersInjector(mPresenterProvider);
    }

    @Override
    public void injectMembers(EditAddressActivity instance) {
        // get() runs once per injection; whether it returns a fresh presenter depends on how the
        // binding is scoped.
        BaseMvpActivity_MembersInjector.injectMPresenter(instance, mPresenterProvider.get());
    }
}
