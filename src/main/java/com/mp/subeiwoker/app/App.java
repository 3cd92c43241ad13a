package com.mp.subeiwoker.app;

import android.app.Application;
import android.content.Context;

import com.mp.subeiwoker.di.component.AppComponent;
import com.mp.subeiwoker.di.component.DaggerAppComponent;
import com.mp.subeiwoker.di.module.AppModule;
import com.mp.subeiwoker.utils.ActivityStackManager;

import timber.log.Timber;

public class App extends Application {
    private static App instance;
    private static AppComponent appComponent;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        appComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();
        // Lets Settings and an expired login close the open screens.
        ActivityStackManager.getInstance().register(this);
        // The activities log their lifecycle through Timber; one tree is enough.
        if (Timber.treeCount() == 0) {
            Timber.plant(new Timber.DebugTree());
        }
    }

    public static Context getContext() {
        return instance;
    }

    /**
     * The graph the activity and fragment components depend on.
     */
    public static AppComponent getAppComponent() {
        return appComponent;
    }
}
