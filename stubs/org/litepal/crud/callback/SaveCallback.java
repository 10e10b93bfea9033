// Stand-in for LitePal's SaveCallback: result of an async save.
package org.litepal.crud.callback;

/** Gets whether the row was written. */
public interface SaveCallback {
    void onFinish(boolean success);
}
