/*
 * Factory for the App binding; get() calls the module each time, and the module always returns its
 * stored field.
 */
package com.mp.subeiwoker.di.module;

import com.mp.subeiwoker.app.App;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AppModule_ProvideApplicationContextFactory implements Factory<App> {
  private final AppModule module;

  public AppModule_ProvideApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public App get() {
    return provideApplicationContext(module);
  }

  public static AppModule_ProvideApplicationContextFactory create(AppModule module) {
    return new AppModule_ProvideApplicationContextFactory(module);
  }

  public static App provideApplicationContext(AppModule instance) {
    // A null App from the module becomes a NullPointerException carrying this message, so
    // AppModule must be built with a non-null App.
    return Preconditions.checkNotNull(instance.provideApplicationContext(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
