/*
 * Hands the activity it was built with to the activity graph, one per component under the activity
 * scope.
 */
package com.mp.subeiwoker.di.module;

import android.app.Activity;

import com.mp.subeiwoker.di.scope.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity mActivity;

    public ActivityModule(Activity activity) {
        this.mActivity = activity;
    }

    @Provides
    @ActivityScope
    public Activity provideActivity() {
        return mActivity;
    }
}
