/*
 * Holds the current activity until setCurrentActivity replaces it.
 */
package com.facebook.react.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

/**
 * Stand-in for React Native's ReactApplicationContext: wraps the application context and knows
 * the activity currently hosting React (set by the host, null when there is none).
 */
public class ReactApplicationContext extends ContextWrapper {

    private Activity currentActivity;

    public ReactApplicationContext(Context context) {
        super(context.getApplicationContext());
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    public void setCurrentActivity(Activity activity) {
        currentActivity = activity;
    }
}
