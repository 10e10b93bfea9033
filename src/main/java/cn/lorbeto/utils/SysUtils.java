/*
 * Static helpers: one starts an activity with optional extras from any context, and one reads the
 * app's icon id.
 */
package cn.lorbeto.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

/**
 * Activity start and package helpers.
 */
public class SysUtils {

    /**
     * Starts cls with the bundle (may be null) as extras; outside an Activity adds NEW_TASK.
     */
    public static void startActivity(Context context, Class<?> cls, Bundle bundle) {
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as the Application, requires
            // a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * The app's icon resource id (0 when it has none).
     */
    public static int getPackageIcon(Context context) {
        // Read from the application info the context already holds; no package lookup is made.
        return context.getApplicationInfo().icon;
    }
}
