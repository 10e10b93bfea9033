/*
 * Declares a single callback that receives an Android View.
 */
package com.mx.calmeria.view;

import android.view.View;

public interface DialogCallBack {
    void callback(View view);
}
