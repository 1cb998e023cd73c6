// Stands in for ActiveAndroid's From, which no registry serves: a select or delete on one model's
// table, its where-arguments bound as parameters.
package com.activeandroid.query;

import android.database.Cursor;

import com.activeandroid.ActiveAndroid;
import com.activeandroid.Model;

import java.util.ArrayList;
import java.util.List;

public final class From {
    private final Class<? extends Model> type;
    private final boolean delete;
    private String where;
    private String[] arguments;
    private String orderBy;

    From(Class<? extends Model> type, boolean delete) {
        this.type = type;
        this.delete = delete;
    }

    public From where(String clause, Object... args) {
        where = clause;
        arguments = new String[args.length];
        for (int i = 0; i < args.length; i++) {
            // A boolean argument binds as the text true or false here, whereas ActiveAndroid
            // passes it as 1 or 0, matching how booleans are stored.
            arguments[i] = String.valueOf(args[i]);
        }
        return this;
    }

    public From orderBy(String orderBy) {
        this.orderBy = orderBy;
        return this;
    }

    /** The rows, in orderBy's order; a delete returns null. */
    @SuppressWarnings("unchecked")
    public <T extends Model> List<T> execute() {
        String table = ActiveAndroid.tableOf(type);
        if (delete) {
            ActiveAndroid.getDatabase().delete(table, where, arguments);
            return null;
        }
        List<T> rows = new ArrayList<>();
        try (Cursor cursor = ActiveAndroid.getDatabase().query(table, null, where, arguments, null, null, orderBy)) {
            while (cursor.moveToNext()) {
                rows.add((T) Model.load(type, cursor));
            }
        }
        return rows;
    }
}
