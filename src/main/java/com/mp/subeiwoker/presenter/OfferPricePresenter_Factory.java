/*
 * Dagger factory for OfferPricePresenter: create returns one shared static instance, and get
 * constructs a new presenter each time it is called.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OfferPricePresenter_Factory
    implements Factory<OfferPricePresenter> {
  private static final OfferPricePresenter_Factory INSTANCE =
      new OfferPricePresenter_Factory();

  @Override
  public OfferPricePresenter get() {
    return new OfferPricePresenter();
  }

  public static OfferPricePresenter_Factory create() {
    return INSTANCE;
  }
}
