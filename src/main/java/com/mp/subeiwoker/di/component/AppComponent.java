/*
 * Application-wide singleton graph built from AppModule and HttpModule; getContext is the only
 * binding it exposes to dependent components.
 */
package com.mp.subeiwoker.di.component;

import com.mp.subeiwoker.app.App;
import com.mp.subeiwoker.di.module.AppModule;
import com.mp.subeiwoker.di.module.HttpModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = {AppModule.class, HttpModule.class})
public interface AppComponent {
    App getContext();
}
