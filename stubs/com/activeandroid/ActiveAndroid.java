// Stands in for ActiveAndroid, which no registry serves: one SQLite database for the app's models,
// each model's table made from its @Table and @Column fields when a query or save needs it.
package com.activeandroid;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.activeandroid.annotation.Table;

import java.lang.reflect.Field;

public final class ActiveAndroid {
    private static SQLiteDatabase database;

    public static void initialize(Context context) {
        // This stub always opens Application.db, which is ActiveAndroid's default name. The
        // library reads AA_DB_NAME from the manifest and creates every table here.
        database = context.openOrCreateDatabase("Application.db", Context.MODE_PRIVATE, null);
    }

    public static void beginTransaction() {
        database.beginTransaction();
    }

    public static void setTransactionSuccessful() {
        database.setTransactionSuccessful();
    }

    public static void endTransaction() {
        database.endTransaction();
    }

    public static SQLiteDatabase getDatabase() {
        return database;
    }

    /**
     * The model's table name, after creating the table if the database lacks it. It is asked each
     * time, as a rolled-back transaction takes a table made inside it away again.
     */
    public static String tableOf(Class<? extends Model> type) {
        String table = type.getAnnotation(Table.class).name();
        StringBuilder sql = new StringBuilder("CREATE TABLE IF NOT EXISTS " + table
                + " (Id INTEGER PRIMARY KEY AUTOINCREMENT");
        for (Field field : Model.columnsOf(type)) {
            sql.append(", ").append(Model.columnName(field))
                    .append(field.getType() == String.class ? " TEXT" : " INTEGER");
        }
        database.execSQL(sql.append(")").toString());
        return table;
    }
}
