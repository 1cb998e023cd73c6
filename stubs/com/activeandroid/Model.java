// Stands in for ActiveAndroid's Model, which no registry serves: a row whose @Column fields are
// its columns (String as TEXT, int and boolean as INTEGER), plus the row id.
package com.activeandroid;

import android.content.ContentValues;
import android.database.Cursor;

import com.activeandroid.annotation.Column;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

public abstract class Model {
    private Long id;

    /**
     * This returns nothing, whereas ActiveAndroid's save returns the row id.
     */
    public final void save() {
        Class<? extends Model> type = getClass();
        String table = ActiveAndroid.tableOf(type);
        ContentValues values = new ContentValues();
        try {
            for (Field field : columnsOf(type)) {
                Object value = field.get(this);
                if (value instanceof Boolean) {
                    value = (Boolean) value ? 1 : 0;
                }
                values.put(columnName(field), value == null ? null : value.toString());
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        if (id == null) {
            id = ActiveAndroid.getDatabase().insertOrThrow(table, null, values);
        } else {
            ActiveAndroid.getDatabase().update(table, values, "Id = ?", new String[]{id.toString()});
        }
    }

    /** The model of this type in the cursor's current row. */
    public static <T extends Model> T load(Class<T> type, Cursor cursor) {
        try {
            T row = type.getDeclaredConstructor().newInstance();
            ((Model) row).id = cursor.getLong(cursor.getColumnIndexOrThrow("Id"));
            for (Field field : columnsOf(type)) {
                int index = cursor.getColumnIndexOrThrow(columnName(field));
                if (field.getType() == String.class) {
                    field.set(row, cursor.getString(index));
                } else if (field.getType() == boolean.class) {
                    field.setBoolean(row, cursor.getInt(index) != 0);
                } else {
                    field.setInt(row, cursor.getInt(index));
                }
            }
            return row;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    static List<Field> columnsOf(Class<?> type) {
        List<Field> columns = new ArrayList<>();
        // Only public fields are read here, inherited ones included, whereas ActiveAndroid also
        // maps private @Column fields.
        for (Field field : type.getFields()) {
            if (field.isAnnotationPresent(Column.class)) {
                columns.add(field);
            }
        }
        return columns;
    }

    static String columnName(Field field) {
        return field.getAnnotation(Column.class).name();
    }
}
