/*
 * Dagger factory for PersonalDataPresenter: one shared factory whose get() builds a new presenter
 * on each call.
 */
package com.mp.subeiwoker.presenter;

import dagger.internal.Factory;

public final class PersonalDataPresenter_Factory implements Factory<PersonalDataPresenter> {
  /**
   * A single factory instance serves every create() call; it holds no state.
   */
  private static final PersonalDataPresenter_Factory INSTANCE = new PersonalDataPresenter_Factory();

  @Override
  public PersonalDataPresenter get() {
    // Each call returns a new presenter; nothing is cached.
    return new PersonalDataPresenter();
  }

  public static PersonalDataPresenter_Factory create() {
    return INSTANCE;
  }
}
