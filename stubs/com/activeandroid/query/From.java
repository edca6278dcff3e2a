/*
 * Small working replacement for ActiveAndroid's From (served by no registry reached here): the
 * table and WHERE clause of a Select or Delete; the arguments are bound as parameters.
 */
package com.activeandroid.query;

import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] arguments;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where = clause;
        arguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            arguments[i] = String.valueOf(args[i]);
        }
        return this;
    }

    /**
     * Runs the statement: a Select returns the matching rows, a Delete removes them and returns
     * null.
     */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        SQLiteDatabase db = ActiveAndroid.getDatabase(type);
        String table = Model.tableName(type);
        if (delete) {
            db.delete(table, where, arguments);
            return null;
        }
        return Model.load((Class<T>) type, db.query(table, null, where, arguments, null, null, "Id"));
    }
}
