/*
 * Builds the application component from a required AppModule. The builder rejects a missing
 * module, and initialize wraps the module's factory in DoubleCheck so getContext returns the same
 * App object on every call.
 */
package com.mp.subeiwoker.di.component;

import com.mp.subeiwoker.app.App;
import com.mp.subeiwoker.di.module.AppModule;
import com.mp.subeiwoker.di.module.AppModule_ProvideApplicationContextFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * The @Singleton component App builds once; the activity and fragment components depend on it.
 */
public final class DaggerAppComponent implements AppComponent {
  private Provider<App> provideApplicationContextProvider;

  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // DoubleCheck calls the factory once and caches the result, using thread-safe double-checked
    // locking.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            AppModule_ProvideApplicationContextFactory.create(builder.appModule));
  }

  @Override
  public App getContext() {
    return provideApplicationContextProvider.get();
  }

  public static final class Builder {
    private AppModule appModule;

    private Builder() {
    }

    public AppComponent build() {
      // Building without appModule(...) fails here rather than later at injection.
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerAppComponent(this);
    }

    public Builder appModule(AppModule appModule) {
      // A null module is refused at once by checkNotNull.
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }
  }
}
