// Stand-in for LitePal's UpdateOrDeleteCallback: result of an async update or delete.
package org.litepal.crud.callback;

/** Gets the number of rows changed. */
public interface UpdateOrDeleteCallback {
    void onFinish(int rowsAffected);
}
