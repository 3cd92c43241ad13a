/*
 * Dagger factory for OfferSupplyPresenter; the single static instance's get builds a new
 * presenter, with its own successCount, on every call.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OfferSupplyPresenter_Factory
    implements Factory<OfferSupplyPresenter> {
  private static final OfferSupplyPresenter_Factory INSTANCE =
      new OfferSupplyPresenter_Factory();

  @Override
  public OfferSupplyPresenter get() {
    return new OfferSupplyPresenter();
  }

  public static OfferSupplyPresenter_Factory create() {
    return INSTANCE;
  }
}
