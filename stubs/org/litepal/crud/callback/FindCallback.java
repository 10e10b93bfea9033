// Stand-in for LitePal's FindCallback: result of a single-row async find.
package org.litepal.crud.callback;

/** Gets the row found, or null when none matched. */
public interface FindCallback {
    <T> void onFinish(T t);
}
