/*
 * Application entry point: onCreate records the singleton, initialises LitePal and runs Dagger
 * injection, which fills the injector that activityInjector returns. It also holds a registry of
 * activities keyed by name, which killAllActivity finishes and then empties.
 */
package com.mx.calmeria;

import android.app.Activity;
import android.app.Application;

import com.mx.calmeria.setting.inject.DaggerAppComponent;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasActivityInjector;

import java.util.LinkedHashMap;
import java.util.Map;

import javax.inject.Inject;

import org.litepal.LitePal;

/**
 * Sets up LitePal and Dagger, and keeps the activities registered by name so that they can all be
 * closed at once.
 */
public class MainApplication extends Application implements HasActivityInjector {
    /**
     * Null until onCreate runs.
     */
    private static MainApplication instance;
    /**
     * LinkedHashMap keeps registration order, so activities finish in the order they were added; a
     * repeated name replaces the earlier entry, which is then no longer finished here.
     */
    private final Map<String, Activity> activities = new LinkedHashMap<>();
    @Inject
    DispatchingAndroidInjector<Activity> dispatchingAndroidInjector;

    public static MainApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        LitePal.initialize(this);
        // Fills dispatchingAndroidInjector; before this line runs, activityInjector returns null.
        DaggerAppComponent.builder().application(this).build().inject(this);
    }

    public void addActivity(String name, Activity activity) {
        activities.put(name, activity);
    }

    public void killAllActivity() {
        for (Activity activity : activities.values()) {
            // Skips activities that are already finishing, so finish is not called on them twice.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Emptied after the loop, so later registrations start a fresh set.
        activities.clear();
    }

    @Override
    public AndroidInjector<Activity> activityInjector() {
        return dispatchingAndroidInjector;
    }
}
