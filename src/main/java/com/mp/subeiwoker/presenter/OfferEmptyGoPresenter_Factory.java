/*
 * Dagger factory for OfferEmptyGoPresenter: one shared static instance, whose get builds a fresh
 * presenter on each call through its no-argument constructor.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class OfferEmptyGoPresenter_Factory
    implements Factory<OfferEmptyGoPresenter> {
  private static final OfferEmptyGoPresenter_Factory INSTANCE =
      new OfferEmptyGoPresenter_Factory();

  @Override
  public OfferEmptyGoPresenter get() {
    return new OfferEmptyGoPresenter();
  }

  public static OfferEmptyGoPresenter_Factory create() {
    return INSTANCE;
  }
}
