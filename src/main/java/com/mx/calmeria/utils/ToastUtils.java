/*
 * Shows a short toast through the application instance, so callers need no Context of their own.
 */
package com.mx.calmeria.utils;

import android.widget.Toast;

import com.mx.calmeria.MainApplication;

/**
 * Short toasts with the application context.
 */
public class ToastUtils {

    public static void T(String msg) {
        Toast.makeText(MainApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
