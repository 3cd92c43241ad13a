/*
 * Dagger factory for RichTextPresenter: get() builds a new presenter each time from a single
 * shared factory.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class RichTextPresenter_Factory implements Factory<RichTextPresenter> {
  /**
   * Shared instance handed out by create().
   */
  private static final RichTextPresenter_Factory INSTANCE = new RichTextPresenter_Factory();

  @Override
  public RichTextPresenter get() {
    // Returns a new presenter; nothing is cached.
    return new RichTextPresenter();
  }

  public static RichTextPresenter_Factory create() {
    return INSTANCE;
  }
}
