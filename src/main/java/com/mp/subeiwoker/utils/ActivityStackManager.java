/*
 * Tracks the app's activities from creation to destruction once register has hooked the single
 * instance into the Application's lifecycle callbacks. Only the created and destroyed events
 * change the list. finishAllActivities finishes all but one class, and those activities leave the
 * list later, when their destroyed event arrives.
 */
package com.mp.subeiwoker.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, in the order they were created; the app registers it once with
 * register(Application).
 */
public class ActivityStackManager implements Application.ActivityLifecycleCallbacks {

    /**
     * volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built object.
     */
    private static volatile ActivityStackManager instance;

    /**
     * Creation order; an activity leaves only when it is destroyed, so one that is already
     * finishing can still be listed.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private ActivityStackManager() {
    }

    public static ActivityStackManager getInstance() {
        if (instance == null) {
            synchronized (ActivityStackManager.class) {
                if (instance == null) {
                    instance = new ActivityStackManager();
                }
            }
        }
        return instance;
    }

    public void register(Application application) {
        application.registerActivityLifecycleCallbacks(this);
    }

    /**
     * Finishes every open activity except those of the class kept.
     */
    public void finishAllActivities(Class<? extends Activity> keep) {
        // Loops over a copy, because a destroyed event that removed an entry during the loop would
        // make the live list's iterator throw ConcurrentModificationException.
        for (Activity activity : new ArrayList<>(mActivities)) {
            // Compares exact classes, so a subclass of keep is finished too; activities already
            // finishing are not asked again.
            if (activity.getClass() != keep && !activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        mActivities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        mActivities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
