/*
 * Supplies Dagger with EditAddressPresenter instances through one shared, stateless factory. Each
 * get() call builds a fresh presenter.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class EditAddressPresenter_Factory implements Factory<EditAddressPresenter> {
  private static final EditAddressPresenter_Factory INSTANCE = new EditAddressPresenter_Factory();

  @Override
  public EditAddressPresenter get() {
    return new EditAddressPresenter();
  }

  public static EditAddressPresenter_Factory create() {
    return INSTANCE;
  }
}
