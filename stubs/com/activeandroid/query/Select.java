// Stands in for ActiveAndroid's Select, which no registry serves: reads a model's rows.
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
