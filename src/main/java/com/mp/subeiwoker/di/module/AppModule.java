/*
 * Dagger module that binds the App passed to its constructor as a singleton, so every injection
 * point gets that same object.
 */
package com.mp.subeiwoker.di.module;

import com.mp.subeiwoker.app.App;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {
    private final App application;

    public AppModule(App application) {
        this.application = application;
    }

    @Provides
    @Singleton
    App provideApplicationContext() {
        return application;
    }
}
