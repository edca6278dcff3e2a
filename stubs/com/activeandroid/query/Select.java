/*
 * Small working replacement for ActiveAndroid's Select (served by no registry reached here).
 */
package com.activeandroid.query;

import com.activeandroid.Model;

public final class Select {
    public From from(Class<? extends Model> type) {
        return new From(type, false);
    }
}
