// Stand-in for LitePal's LitePalSupport: base class of the stored models (see Db for the mapping).
package org.litepal.crud;

import android.database.sqlite.SQLiteConstraintException;

import org.litepal.crud.async.AsyncExecutor;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

/**
 * A model is saved once it has a row id; a model's own int/long "id" field mirrors that row id.
 * Saves refused by a unique column report false.
 */
public class LitePalSupport {
    private long baseObjId;

    /** Inserts the model, or updates its row when it is already saved. */
    public boolean save() {
        try {
            if (isSaved()) return Db.update(this, "id = ?", String.valueOf(baseObjId)) > 0;
            assign(Db.insert(this));
            return true;
        } catch (SQLiteConstraintException e) {
            return false;
        }
    }

    public AsyncExecutor<SaveCallback> saveAsync() {
        return new AsyncExecutor<>(this::save, SaveCallback::onFinish);
    }

    /** Deletes the model's row; returns the rows deleted (0 when it was not saved). */
    public int delete() {
        if (!isSaved()) return 0;
        int n = Db.delete(this, baseObjId);
        assign(0);
        return n;
    }

    public AsyncExecutor<UpdateOrDeleteCallback> deleteAsync() {
        return new AsyncExecutor<>(this::delete, UpdateOrDeleteCallback::onFinish);
    }

    /** Writes this model's fields into the row with that id; returns the rows changed. */
    public AsyncExecutor<UpdateOrDeleteCallback> updateAsync(long id) {
        return new AsyncExecutor<>(() -> {
            try {
                return Db.update(this, "id = ?", String.valueOf(id));
            } catch (SQLiteConstraintException e) {
                return 0;
            }
        }, UpdateOrDeleteCallback::onFinish);
    }

    /** Updates the rows matching conditions (clause, then its values), or saves when none match. */
    public AsyncExecutor<SaveCallback> saveOrUpdateAsync(String... conditions) {
        return new AsyncExecutor<>(() -> {
            try {
                if (conditions.length > 0 && Db.update(this, conditions) > 0) return true;
            } catch (SQLiteConstraintException e) {
                return false;
            }
            return save();
        }, SaveCallback::onFinish);
    }

    public boolean isSaved() {
        return baseObjId > 0;
    }

    void assign(long id) {
        baseObjId = id;
        Db.setIdField(this, id);
    }
}
