// Stand-in for LitePal's FluentQuery: a query built by LitePal.where.
package org.litepal;

import org.litepal.crud.Db;
import org.litepal.crud.async.AsyncExecutor;
import org.litepal.crud.callback.FindCallback;
import org.litepal.crud.callback.FindMultiCallback;

import java.util.List;

/** Holds the where clause and its ? values; the find methods run it against a model's table. */
public class FluentQuery {
    private final String[] conditions;

    FluentQuery(String[] conditions) {
        this.conditions = conditions;
    }

    public <T> List<T> find(Class<T> modelClass) {
        return Db.query(modelClass, conditions, false);
    }

    public <T> AsyncExecutor<FindMultiCallback> findAsync(Class<T> modelClass) {
        return new AsyncExecutor<FindMultiCallback>(() -> find(modelClass), (cb, rows) -> cb.onFinish(rows));
    }

    /** Delivers the first matching row, or null. */
    public <T> AsyncExecutor<FindCallback> findFirstAsync(Class<T> modelClass) {
        return new AsyncExecutor<FindCallback>(() -> first(Db.query(modelClass, conditions, true)),
                (cb, row) -> cb.onFinish(row));
    }

    static <T> T first(List<T> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }
}
