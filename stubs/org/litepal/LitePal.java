// Stand-in for LitePal's LitePal entry point: opens the database and starts queries.
package org.litepal;

import android.content.Context;

import org.litepal.crud.Db;
import org.litepal.crud.async.AsyncExecutor;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.FindMultiCallback;

/** initialize must be called first (the Application does it in onCreate). */
public final class LitePal {
    private LitePal() {
    }

    public static void initialize(Context context) {
        // This stub reads litepal.xml at once and throws on a bad file; LitePal reads it on first
        // database use.
        Db.init(context);
    }

    /** conditions: a where clause with ? placeholders, then one value per placeholder. */
    public static FluentQuery where(String... conditions) {
        return new FluentQuery(conditions);
    }

    /** The row with that id, or null. */
    public static <T> T find(Class<T> modelClass, long id) {
        return FluentQuery.first(Db.query(modelClass, new String[]{"id = ?", String.valueOf(id)}, true));
    }

    public static <T> AsyncExecutor<FindCallback> findAsync(Class<T> modelClass, long id) {
        return new AsyncExecutor<FindCallback>(() -> find(modelClass, id), (cb, row) -> cb.onFinish(row));
    }

    public static <T> AsyncExecutor<FindMultiCallback> findAllAsync(Class<T> modelClass) {
        return new AsyncExecutor<FindMultiCallback>(() -> where().find(modelClass), (cb, rows) -> cb.onFinish(rows));
    }
}
