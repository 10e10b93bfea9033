/*
 * Declares a single callback that receives an int type value.
 */
package com.mx.calmeria.view;

public interface DialogListViewCallBack {
    void listViewCallback(int type);
}
